/*
 * Shows the progress of a long collection: value out of maximum, the step, a status and a message.
 */
package unnamed;

public interface ProgressListener {

	void setValue(int value, Object task);

	void setMaximum(int maximum, Object task);

	void setStep(int step, Object task);

	void setStatus(Object status);

	void setMessage(String message, Object task);

	void clear(Object task);
}
