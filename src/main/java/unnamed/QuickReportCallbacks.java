package unnamed;

/**
 * What the photo navigator (camera, gallery, popups) and the photo strip ask of the quick report
 * screen. Navigator actions arrive through onNavigate.
 */
public interface QuickReportCallbacks extends NavigateListener, TakePhotoListener {

    void onNavigatorAction(ContextBinder contextBinder);

    void onDismiss();

    @Override
    default void onNavigate(ContextBinder action) {
        onNavigatorAction(action);
    }
}
