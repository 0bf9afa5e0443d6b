package unnamed;

/**
 * Every method returns a ContributeBuilder, so calls can be chained.
 */
public interface ContributeBuilder {
	
	ContributeBuilder withRequest(Identifiable request);
	
	ContributeBuilder withValue(Object value);
	
	ContributeBuilder withText(String msg);
}
