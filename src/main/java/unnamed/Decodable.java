/*
 * Contract for a container model whose children are also Decodable, exposing entries, detail,
 * primary, secondary and delivery nodes, plus methods returning a Decodable for new Options or as
 * a copy.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Decodable extends Container, ValidatableModel {

    @Override
    Collection<? extends Decodable> getChildren();

    List<SessionProvider> getEntries();

    ReturnNode getDetails();

    Node getPrimary();

    Node getSecondary();

    CallNode getDelivery();

    Decodable withOptions(Options newOptions);

    Decodable copy();
}
