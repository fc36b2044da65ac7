/**
 * Empty public class with no members or behavior.
 */
public class PlaceholderThree {
}
