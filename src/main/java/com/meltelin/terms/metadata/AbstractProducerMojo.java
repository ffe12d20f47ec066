/*
 * Holds the four required paths that every producer goal reads, each settable as a Maven property
 * of the same name, and registers Bouncy Castle once for the plugin's JVM.
 */
package com.meltelin.terms.metadata;

import java.io.File;
import java.security.Security;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class AbstractProducerMojo extends AbstractMojo {
    @Parameter(property = "termsMetaDataBaseDir", required = true)
    protected File termsMetaDataBaseDir;

    @Parameter(property = "allowedUserKeysDir", required = true)
    protected File allowedUserKeysDir;

    @Parameter(property = "licenseTextFile", required = true)
    File licenseTextFile;

    @Parameter(property = "targetZipFile", required = true)
    protected File targetZipFile;

    static {
        // Runs once when the class loads, before any subclass's execute, and Security.addProvider
        // ignores a provider that is already installed.
        Security.addProvider(new BouncyCastleProvider());
    }

}
