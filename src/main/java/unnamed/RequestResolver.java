package unnamed;

/**
 * Resolves a request against the local store (see {@link RequestHandler#resolver}): the pair's
 * first value is the matched documents ({@link Resolver}), the second the
 * {@link ResolutionContext}.
 */
public interface RequestResolver {
    ResolvedPair resolve(RequestData request, boolean usePreviousResults);
}
