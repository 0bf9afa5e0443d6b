package unnamed;

/**
 * What the photo navigator (camera, gallery, popups) and the photo strip ask of the quick report
 * screen. Navigator actions arrive through onNavigate.
 */
public interface QuickReportCallbacks extends NavigateListener {

    void onNavigatorAction(ContextBinder contextBinder);

    void onTakePhotoClick();

    void onDismiss();

    @Override
    default void onNavigate(ContextBinder action) {
        onNavigatorAction(action);
    }
}
