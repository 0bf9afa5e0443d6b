/*
 * Fluent builder contract in which each setter returns a ContributeBuilder, so request, value and
 * text calls can be chained.
 */
package unnamed;

import org.hamcrest.SelfDescribing;

public interface ContributeBuilder {
	
	ContributeBuilder withRequest(SelfDescribing request);
	
	ContributeBuilder withValue(Object value);
	
	ContributeBuilder withText(String msg);
}
