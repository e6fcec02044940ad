/*
 * Abstract type with no members, which start events such as StartStoryIntroActivityEvent extend to
 * share one type.
 */
package com.gardatra.loverys.event;

public abstract class StartActivityEvent {
}
