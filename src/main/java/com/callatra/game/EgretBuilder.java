/*
 * Holds launch settings for the native game player, built through the nested Builder and copied
 * once into these public fields. EgretManager.initEgret reads each field into the player's config
 * before the player starts.
 */
package com.callatra.game;

public class EgretBuilder {

   public boolean showFPS;
   public int fpsLogTime;
   public boolean disableNativeRender;
   public boolean clearCache;
   public long loadingTimeout;
   public boolean immersiveMode;
    public boolean useCutout;

   /**
    * Copies every Builder field when it is built, so later setter calls on the same Builder do not
    * change an instance that already exists.
    */
   public EgretBuilder(Builder builder) {
      this.showFPS = builder.showFPS;
      this.fpsLogTime = builder.fpsLogTime;
      this.disableNativeRender = builder.disableNativeRender;
      this.clearCache = builder.clearCache;
      this.loadingTimeout = builder.loadingTimeout;
      this.immersiveMode = builder.immersiveMode;
      this.useCutout = builder.useCutout;
   }

   /**
    * Each setter returns this so calls chain, and any option left unset keeps the default below.
    * For example, new Builder().builder() gives showFPS false, fpsLogTime 30, loadingTimeout 0,
    * and immersiveMode and useCutout true.
    */
   public static class Builder {
      private boolean showFPS = false;
      private int fpsLogTime = 30;
      private boolean disableNativeRender = false;
      private boolean clearCache = false;
      private long loadingTimeout = 0;
      private boolean immersiveMode = true;
      private boolean useCutout = true;

      /**
       * Can be called more than once; each call makes a new EgretBuilder from the Builder's
       * current values.
       */
      public EgretBuilder builder() {
         return new EgretBuilder(this);
      }

      public Builder showFPS(boolean showFPS) {
         this.showFPS = showFPS;
         return this;
      }

      public Builder fpsLogTime(int fpsLogTime) {
         this.fpsLogTime = fpsLogTime;
         return this;
      }

      public Builder disableNativeRender(boolean disableNativeRender) {
         this.disableNativeRender = disableNativeRender;
         return this;
      }

      public Builder clearCache(boolean clearCache) {
         this.clearCache = clearCache;
         return this;
      }

      public Builder loadingTimeout(long loadingTimeout) {
         this.loadingTimeout = loadingTimeout;
         return this;
      }

      public Builder immersiveMode(boolean immersiveMode) {
         this.immersiveMode = immersiveMode;
         return this;
      }

      public Builder useCutout(boolean useCutout) {
         this.useCutout = useCutout;
         return this;
      }
   }


}
