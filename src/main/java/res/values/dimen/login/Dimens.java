package res.values.dimen.login;

/**
 * Sizes of the login dialog, in dp.
 */
public final class Dimens {

    private Dimens() {
    }

    /**
     * In dp; scale by the display density to get pixels.
     */
    public static int login_dialog_width() {
        return 300;
    }
}
