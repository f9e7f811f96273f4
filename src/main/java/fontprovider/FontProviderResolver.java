package fontprovider;

/** The regular team message's partial-bind payload (RegularMessageDiffCallback): its author or time changed. */
public enum FontProviderResolver {
    CONTENT_CHANGED
}
