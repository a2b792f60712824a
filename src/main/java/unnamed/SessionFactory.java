/*
 * Builds an s07 from an lr2 and an a27.
 */
package unnamed;

public interface SessionFactory {
    s07 create(lr2 lr2Var, a27 a27Var);
}
