// Stand-in: a validation message.
package nx.persistence.validationmessages;

public interface ValidationMessage {

}
