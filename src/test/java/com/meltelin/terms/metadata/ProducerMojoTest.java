/*
 * Each test runs one producer mojo against a freshly built temporary tree and checks the zip it
 * writes, flattened back into a string. The run helper creates the terms files, a license file and
 * two RSA public keys, sets the mojo's fields, and calls execute. It then unwraps the AES key with
 * the last private key and decrypts each entry whose name has a dot. The expected strings
 * therefore pin down entry order, which data files each mojo includes, and whether a BUILD-TYPE
 * entry appears.
 */
package com.meltelin.terms.metadata;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.security.*;
import java.util.zip.*;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import org.apache.maven.plugin.MojoExecutionException;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Runs each goal's mojo as Maven does, on input made in a temporary folder. */
public class ProducerMojoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The zip's entries but the keys, data decrypted with the second user's private key. */
    private String run(AbstractProducerMojo mojo, String termsDir) throws Exception {
        final Path dir = tmp.getRoot().toPath();
        tmp.newFolder("terms", "sub");
        tmp.newFolder("keys");
        Files.writeString(dir.resolve("terms/a.yaml"), "a: 1");
        Files.writeString(dir.resolve("terms/sub/mit.txt"), "MIT");
        Files.writeString(dir.resolve("license"), "terms");
        // Only the last pair survives the loop, and it belongs to bob, which is why the keys/bob
        // entry is unwrapped.
        KeyPair pair = null;
        for (String user : new String[] {"alice", "bob"}) {
            pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            Files.write(dir.resolve("keys/" + user), pair.getPublic().getEncoded());
        }
        // termsDir is resolved under the temporary root, so "missing" names a folder that is never
        // created.
        mojo.termsMetaDataBaseDir = dir.resolve(termsDir).toFile();
        mojo.allowedUserKeysDir = dir.resolve("keys").toFile();
        mojo.licenseTextFile = dir.resolve("license").toFile();
        mojo.targetZipFile = dir.resolve("out/dataset.zip").toFile();
        mojo.execute();

        String entries = "";
        try (ZipFile zip = new ZipFile(mojo.targetZipFile)) {
            final Cipher rsa = Cipher.getInstance("RSA/NONE/OAEPWithSHA256AndMGF1Padding", "BC");
            rsa.init(Cipher.UNWRAP_MODE, pair.getPrivate());
            final Key key = rsa.unwrap(zip.getInputStream(zip.getEntry("keys/bob")).readAllBytes(), "AES", Cipher.SECRET_KEY);
            for (ZipEntry entry : zip.stream().toList()) {
                byte[] data = zip.getInputStream(entry).readAllBytes();
                // Data entries carry a file extension, while LICENSE, BUILD-TYPE and keys/ entries
                // have no dot and are read as stored.
                if (entry.getName().contains(".")) {
                    final Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
                    // The first 12 bytes are the IV; the bytes after them are ciphertext followed
                    // by a 128-bit tag, which doFinal checks.
                    aes.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
                    data = aes.doFinal(data, 12, data.length - 12);
                }
                // Key entries are left out of the result; each other entry appends name=text; in
                // zip order, for example LICENSE=terms;.
                entries += entry.getName().startsWith("keys/") ? "" : entry.getName() + "=" + new String(data) + ";";
            }
        }
        return entries;
    }

    @Test
    public void buildsTmdDataset() throws Exception {
        assertEquals("LICENSE=terms;a.yaml=a: 1;BUILD-TYPE=DEFAULT;", run(new TermMetaDataProducerMojo(), "terms"));
    }

    @Test
    public void buildsTmdDatasetForInternalUse() throws Exception {
        assertEquals("LICENSE=terms;a.yaml=a: 1;BUILD-TYPE=INTERNAL;", run(new InternalTermMetaDataProducerMojo(), "terms"));
    }

    @Test
    public void buildsTextsDataset() throws Exception {
        assertEquals("LICENSE=terms;sub/mit.txt=MIT;", run(new TextCollectionProducerMojo(), "terms"));
    }

    @Test
    public void missingBaseDirFailsWithItsCause() {
        final Exception e = assertThrows(MojoExecutionException.class, () -> run(new TextCollectionProducerMojo(), "missing"));
        // The mojo must keep the producer's failure as the cause; walking the absent base folder
        // raises NoSuchFileException.
        assertTrue(e.getCause() instanceof NoSuchFileException);
    }
}
