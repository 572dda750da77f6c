package app.util.cache;

/**
 * 缺省类
 */
public class PlaceholderG {
}
