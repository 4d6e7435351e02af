// Stands in for the game client: the event posted when the player gains XP in a skill.
package net.runelite.client.events;

import net.runelite.api.Skill;

public class XpDropEvent {

    private final Skill skill;

    public XpDropEvent(Skill skill) {
        this.skill = skill;
    }

    public Skill getSkill() {
        return skill;
    }
}
