package traces;

/**
 * The custom traces' payload mapper, shared by the payload providers; its mapping of a trace is done in
 * TracesPayloadProvider.
 */
public final class TracesMapper {
}
