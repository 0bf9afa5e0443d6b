/*
 * One opening period of an eatery, with its start and finish kept as unparsed strings.
 */
package lozi.upload.model;

import unnamed.FetchableModel;

public class EateryOperatingTimeModel extends FetchableModel {
    private String start;
    private String finish;

    public String getFinish() {
        return finish;
    }

    public String getStart() {
        return start;
    }
}
