/*
 * An annotation with no members; without @Retention it cannot be read by reflection at run time.
 */
package gg.normetro.client.plugins;

public @interface SquireUtil {
}
