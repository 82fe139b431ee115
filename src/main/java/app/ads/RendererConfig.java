/*
 * Pairs an ad unit with a renderer component type, and always sets the config type to RENDERER.
 */
package app.ads;

public final class RendererConfig {
  public final String adUnit;

  public final ComponentType config;

  public final ComponentType renderer;

  public RendererConfig(String adUnit, ComponentType renderer) {
    config = ComponentType.RENDERER;
    this.adUnit = adUnit;
    this.renderer = renderer;
  }
}
