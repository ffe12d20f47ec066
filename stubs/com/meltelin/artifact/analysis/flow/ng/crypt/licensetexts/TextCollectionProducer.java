// Stand-in for the maker's producer library.
package com.meltelin.artifact.analysis.flow.ng.crypt.licensetexts;

import com.meltelin.artifact.analysis.flow.ng.crypt.param.GenericTmdProducerSpec;

import java.io.*;
import java.nio.file.*;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.stream.Stream;
import java.util.zip.*;

import javax.crypto.*;

/** Builds a license text collection artifact from the license texts ({@code .txt}) under the base dir. */
public final class TextCollectionProducer {

    public static void produce(GenericTmdProducerSpec spec) throws Exception {
        writeZip(spec, ".txt", null);
    }

    /** Writes the artifact of either producer, laid out as the README tells. */
    public static void writeZip(GenericTmdProducerSpec spec, String extension, String buildType) throws Exception {
        final Path baseDir = spec.getTermsMetaDataBaseDir().toPath();
        final KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        final SecretKey key = generator.generateKey();
        final Path zipFile = spec.getZipOutputFile().toPath().toAbsolutePath();
        Files.createDirectories(zipFile.getParent());
        try (Stream<Path> paths = Files.walk(baseDir); ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(zipFile))) {
            put(zip, "LICENSE", Files.readAllBytes(spec.getLicenseTextFile().toPath()));
            for (Path file : paths.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(extension)).sorted().toList()) {
                // Without parameters, AES/GCM makes a fresh random 12-byte IV and a 128-bit tag.
                final Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
                aes.init(Cipher.ENCRYPT_MODE, key);
                zip.putNextEntry(new ZipEntry(baseDir.relativize(file).toString().replace(File.separatorChar, '/')));
                zip.write(aes.getIV());
                zip.write(aes.doFinal(Files.readAllBytes(file)));
            }
            for (File keyFile : spec.getAllowedUserKeysDir().listFiles()) {
                final Cipher rsa = Cipher.getInstance("RSA/NONE/OAEPWithSHA256AndMGF1Padding", "BC");
                rsa.init(Cipher.WRAP_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Files.readAllBytes(keyFile.toPath()))));
                put(zip, "keys/" + keyFile.getName(), rsa.wrap(key));
            }
            if (buildType != null) {
                put(zip, "BUILD-TYPE", buildType.getBytes());
            }
        }
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
    }
}
