/*
 * A ValueEncoder of ResourceHolder values that also builds a Strategy from Options.
 */
package app.options;

import resource.ResourceHolder;

public interface ModelLoader<Data> extends ValueEncoder<ResourceHolder<Data>> {
    Strategy buildFetcher(Options options);
}
