/*
 * Lets a caller register the ResultListener that the implementing source reports to.
 */
package app.async;

public interface ResultSource {
    void setResultListener(ResultListener listener);
}
