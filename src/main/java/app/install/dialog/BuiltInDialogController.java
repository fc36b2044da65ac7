package app.install.dialog;

/** The prompt an offer asks for with its built-in dialog: the plain prompt, as the app has no other. */
public class BuiltInDialogController extends DefaultDialogController {
    public BuiltInDialogController(boolean cancelable, boolean closable) {
        super(cancelable, closable);
    }
}
