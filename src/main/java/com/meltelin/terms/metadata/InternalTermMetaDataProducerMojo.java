/*
 * Maven goal build-tmd-dataset-for-internal-use, which gathers the inherited paths into a producer
 * spec marked as an INTERNAL build, logs the chosen values, and hands the spec to
 * TermMetaDataProducer.produce.
 */
package com.meltelin.terms.metadata;

import com.meltelin.artifact.analysis.flow.ng.TermMetaDataProducer;
import com.meltelin.artifact.analysis.flow.ng.TermMetaDataProducerSpec;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.plugins.annotations.Mojo;

/**
 * Similar to {@link TermMetaDataProducerMojo}. However, produces the artifact with the internal build type.
 */
@Mojo(name = "build-tmd-dataset-for-internal-use")
public class InternalTermMetaDataProducerMojo extends AbstractProducerMojo {

    public void execute() throws MojoExecutionException {
        // Differs from the build-tmd-dataset goal only by passing the true flag and
        // BuildType.INTERNAL explicitly, where that goal uses the four-argument constructor.
        final TermMetaDataProducerSpec spec = new TermMetaDataProducerSpec(termsMetaDataBaseDir, allowedUserKeysDir, licenseTextFile, targetZipFile, true, TermMetaDataProducerSpec.BuildType.INTERNAL);

        Log log = getLog();
        log.info("Producing INTERNAL TMD artifact using the following parameters:");
        log.info("  termsMetaDataBaseDir: " + spec.getTermsMetaDataBaseDir());
        log.info("  allowedUserKeysDir: " + spec.getAllowedUserKeysDir());
        log.info("  targetZipFile: " + spec.getZipOutputFile());
        // The license text file is passed to the spec but is not logged.
        log.info("  buildType: " + spec.getBuildType());

        try {
            TermMetaDataProducer.produce(spec);
        } catch (Exception e) {
            // Every exception from produce is wrapped, with its cause, so Maven reports a failed
            // goal.
            throw new MojoExecutionException("Failed to build TMD artifact: ", e);
        }
    }

}
