/*
 * Maven goal build-texts-dataset, which puts the four inherited paths into a
 * GenericTmdProducerSpec, logs three of them, and runs TextCollectionProducer.produce to build the
 * license text collection.
 */
package com.meltelin.terms.metadata;

import com.meltelin.artifact.analysis.flow.ng.crypt.licensetexts.TextCollectionProducer;
import com.meltelin.artifact.analysis.flow.ng.crypt.param.GenericTmdProducerSpec;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.plugins.annotations.Mojo;

/**
 * Similar to {@link TermMetaDataProducerMojo}.
 */
@Mojo(name = "build-texts-dataset")
public class TextCollectionProducerMojo extends AbstractProducerMojo {

    public void execute() throws MojoExecutionException {
        // This spec has no build type, so unlike the TMD goals none is logged; the true flag is
        // passed as in the internal goal.
        final GenericTmdProducerSpec params = new GenericTmdProducerSpec(termsMetaDataBaseDir, allowedUserKeysDir, licenseTextFile, targetZipFile, true);

        Log log = getLog();
        log.info("Producing license text collection artifact using the following parameters:");
        log.info("  termsMetaDataBaseDir: " + params.getTermsMetaDataBaseDir());
        log.info("  allowedUserKeysDir: " + params.getAllowedUserKeysDir());
        log.info("  targetZipFile: " + params.getZipOutputFile());

        try {
            TextCollectionProducer.produce(params);
        } catch (Exception e) {
            // Any exception from the producer fails the goal, keeping the original exception as
            // the cause.
            throw new MojoExecutionException("Failed to build text collection artifact.", e);
        }
    }

}
