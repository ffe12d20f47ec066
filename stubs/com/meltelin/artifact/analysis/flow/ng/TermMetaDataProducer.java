// Stand-in for the maker's producer library.
package com.meltelin.artifact.analysis.flow.ng;

import com.meltelin.artifact.analysis.flow.ng.crypt.licensetexts.TextCollectionProducer;

/** Builds a TMD artifact from the terms metadata files ({@code .yaml}) under the base dir. */
public final class TermMetaDataProducer {

    public static void produce(TermMetaDataProducerSpec spec) throws Exception {
        TextCollectionProducer.writeZip(spec, ".yaml", spec.getBuildType().name());
    }
}
