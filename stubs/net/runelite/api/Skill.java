// Stands in for the game client: the skills an XP drop names.
package net.runelite.api;

/**
 * Only two skills, unlike RuneLite's full list.
 */
public enum Skill {
    ATTACK,
    THIEVING
}
