// Stands in for Forge's RegisterEvent: the registries are being filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
