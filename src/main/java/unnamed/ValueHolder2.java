package unnamed;

/**
 * Model marker whose HasPool value can be given a ValueTransformer.
 */
public interface ValueHolder2 extends ModelMarker {
	ValueHolder2 withTransform(ValueTransformer transformerList);

	HasPool getValue();

}
