/*
 * Maven goal build-tmd-dataset, which gathers the four inherited paths into a producer spec, logs
 * them, and runs TermMetaDataProducer.produce.
 */
package com.meltelin.terms.metadata;

import com.meltelin.artifact.analysis.flow.ng.TermMetaDataProducer;
import com.meltelin.artifact.analysis.flow.ng.TermMetaDataProducerSpec;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.plugins.annotations.Mojo;

/**
 * Similar to {@link TextCollectionProducerMojo}.
 */
@Mojo(name = "build-tmd-dataset")
public class TermMetaDataProducerMojo extends AbstractProducerMojo {

    public void execute() throws MojoExecutionException {
        // The four-argument constructor sets no flag or build type here, so both come from
        // TermMetaDataProducerSpec.
        final TermMetaDataProducerSpec spec = new TermMetaDataProducerSpec(termsMetaDataBaseDir, allowedUserKeysDir, licenseTextFile, targetZipFile);

        Log log = getLog();
        log.info("Producing TMD artifact using the following parameters:");
        log.info("  termsMetaDataBaseDir: " + spec.getTermsMetaDataBaseDir());
        log.info("  allowedUserKeysDir: " + spec.getAllowedUserKeysDir());
        log.info("  targetZipFile: " + spec.getZipOutputFile());
        // Read back from the spec because this goal never sets it.
        log.info("  buildType: " + spec.getBuildType());

        try {
            TermMetaDataProducer.produce(spec);
        } catch (Exception e) {
            // Every exception, checked or unchecked, becomes a MojoExecutionException that keeps
            // the original as its cause.
            throw new MojoExecutionException("Failed to build TMD artifact: ", e);
        }
    }

}
