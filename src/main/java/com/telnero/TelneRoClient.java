/*
 * Client entry point whose initialization hook is empty, so it sets nothing up at startup.
 */
package com.telnero;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TelneRoClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
    }

}
