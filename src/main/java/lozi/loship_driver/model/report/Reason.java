/*
 * Pairs a name with a ReportAction. The class and its accessors are final, so neither can be
 * overridden, yet both fields stay mutable through the setters and are never checked for null.
 */
package lozi.loship_driver.model.report;

import lozi.loship_driver.model.defination.ReportAction;

@SuppressWarnings("unused")
public final class Reason {
    private String name;
    private ReportAction action;

    public Reason(String name, ReportAction action) {
        this.name = name;
        this.action = action;
    }

    public final ReportAction getAction() {
        return this.action;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAction(ReportAction action) {
        this.action = action;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
