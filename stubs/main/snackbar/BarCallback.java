package snackbar;

/** Stand-in for Material's SnackbarManager.Callback: how BarQueue shows and dismisses a bar. */
public interface BarCallback {
    void show();

    void dismiss(int event);
}
