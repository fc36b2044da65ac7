// Stand-in for the maker's pay plugin of the JS bridge (not served): registered by name, it does nothing and pays nothing.
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
