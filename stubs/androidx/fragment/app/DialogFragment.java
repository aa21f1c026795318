// Stand-in for AndroidX DialogFragment (no reachable registry serves it): a Fragment whose view the platform shows in a Dialog (supertype of the app's BaseDialogFragment).
package androidx.fragment.app;

public class DialogFragment extends Fragment {

    public DialogFragment() {
        host.setShowsDialog(true);
    }

    @Override
    boolean showsDialog() {
        return true;
    }

    /** Adds the fragment without a container, so the platform puts its view in a Dialog and shows it. */
    public void show(FragmentManager manager, String tag) {
        host.show(manager.platform, tag);
    }

    /** Closes the dialog and removes the fragment. */
    public android.app.Dialog getDialog() {
        return host.getDialog();
    }

    public void dismiss() {
        host.dismiss();
    }
}
