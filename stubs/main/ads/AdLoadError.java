package ads;

/** Stand-in for the ads SDK's LoadAdError. */
public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
