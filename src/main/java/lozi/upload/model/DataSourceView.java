/*
 * An abstract refreshable node that loads data on start when shouldLoadData allows it. On finish,
 * it posts a "DESTROY_VIEW" event naming itself, then unsubscribes and runs the parent's finish.
 */
package lozi.upload.model;

import unnamed.EventBus;
import unnamed.ImageSelectedEvent;
import unnamed.RefreshableNode;

abstract public class DataSourceView extends RefreshableNode {

    @Override
    public void onFinish() {
        EventBus.getInstance().post(new ImageSelectedEvent<Object>(this) {
            @Override
            public String getKey() {
                return "DESTROY_VIEW";
            }
        });
        removeSubscriber();
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (shouldLoadData()) {
            invokeLoadData();
        }
    }

}
