package builders;

/** Stand-in for the ads SDK's AdRequest.Builder. Nothing is fetched. */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
