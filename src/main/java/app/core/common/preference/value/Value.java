package app.core.common.preference.value;

/**
 * All the basic data included [Boolean], [Int], [String], [Long]
 * @param <S> the data type trying to store
 */
public interface Value<S> {
}
