/*
 * Client-side binder proxy for an RTB adapter: each method marshals its arguments into a data
 * parcel, sends it under a fixed transaction code, and for query methods reads the reply parcel.
 * The base class is given the interface descriptor string, and obtainData supplies the outgoing
 * parcel. The write order in each method must match the order the receiving side reads fields for
 * that code, or the values are misread. Methods that read a reply recycle the reply parcel after
 * pulling out the value.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ads.client.AdRequestParcel;
import app.ads.client.AdSizeParcel;
import app.ads.client.RemoteController;
import app.ads.client.RemoteControllerStub;
import dynamic.ObjectWrapper;

public final class RtbAdapterProxy extends BaseProxy implements RtbAdapter {

  public RtbAdapterProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 0);
  }

  @Override
  public final void loadRtbAd(ObjectWrapper wrappedAdRequestInfo,
      String customEventClassName,
      Bundle networkExtras,
      Bundle serverParameters,
      AdSizeParcel adSize,
      SignalsCallback listener) {
    // This call writes the wrapped request info before the class name, unlike the other load
    // methods, which start with the two strings.
    Parcel obtain = obtainData();
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    obtain.writeString(customEventClassName);

    ParcelCodec.writeParcelable(obtain, networkExtras);
    ParcelCodec.writeParcelable(obtain, serverParameters);
    ParcelCodec.writeParcelable(obtain, adSize);
    ParcelCodec.writeInterface(obtain, listener);
    // Code 1 carries no reply read here; the ad size goes before the listener, which is written
    // last.
    transactVoid(1, obtain);
  }

  @Override
  public final boolean isInitialized(ObjectWrapper wrapper) {
    Parcel obtain = obtainData();
    ParcelCodec.writeInterface(obtain, wrapper);
    // Booleans come back as an int: any non-zero value means true, so a reply of 1 gives true and
    // 0 gives false.
    Parcel reply = transactWithReply(17, obtain);
    boolean result = reply.readInt() != 0;
    // The value is read before recycling, because a recycled parcel may be reused and must not be
    // read again.
    reply.recycle();
    return result;
  }

  @Override
  public final void loadInterstitialAd(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      InterstitialCallback listener,
      MediationAdCallback bannerCallback,
      AdSizeParcel adSize) {
    // Interstitial and interstitial-signal loads are the only string-led loads that append an ad
    // size after both callbacks.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, listener);
    ParcelCodec.writeInterface(obtain, bannerCallback);
    ParcelCodec.writeParcelable(obtain, adSize);
    // Code 13 sends class name, server parameters, request, wrapped info, listener, callback and
    // ad size in that order.
    transactVoid(13, obtain);
  }

  @Override
  public final void loadBannerAd(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      BannerCallback listener,
      MediationAdCallback bannerCallback) {
    // Same layout as the interstitial load but without the trailing ad size, sent under code 14.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, listener);
    ParcelCodec.writeInterface(obtain, bannerCallback);
    transactVoid(14, obtain);
  }

  @Override
  public final void loadNativeAd(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      NativeCallback nativeAdOptions,
      MediationAdCallback nativeCustomTemplateAdListener) {
    // The native load layout matches the banner load exactly; only the callback type and code 18
    // differ.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, nativeAdOptions);
    ParcelCodec.writeInterface(obtain, nativeCustomTemplateAdListener);
    transactVoid(18, obtain);
  }

  @Override
  public final void loadAppOpenAd(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      AppOpenCallback bannerCallback,
      MediationAdCallback appOpenAdListener) {
    // App open loads reuse the six-field banner layout under code 23.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, bannerCallback);
    ParcelCodec.writeInterface(obtain, appOpenAdListener);
    transactVoid(23, obtain);
  }

  @Override
  public final RemoteController getSdkVersion() {
    // No arguments are written; the reply holds a strong binder that is wrapped as a
    // RemoteController.
    Parcel reply = transactWithReply(5, obtainData());
    RemoteController controller = RemoteControllerStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return controller;
  }

  @Override
  public final VersionInfo getVersionInfo() {
    // Codes 2 and 3 both return a VersionInfo parcelable read with the same creator.
    Parcel reply = transactWithReply(2, obtainData());
    VersionInfo versionInfo = (VersionInfo) ParcelCodec.readParcelable(reply, VersionInfo.CREATOR);
    reply.recycle();
    return versionInfo;
  }

  @Override
  public final void loadRewardedAd(String customEventClassName, String serverParameters, AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo, RewardedCallback rewardedCallback, MediationAdCallback listener) {
    // Rewarded loads send the six-field layout under code 16.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, rewardedCallback);
    ParcelCodec.writeInterface(obtain, listener);
    transactVoid(16, obtain);
  }

  @Override
  public final VersionInfo getSdkInfo() {
    Parcel reply = transactWithReply(3, obtainData());
    VersionInfo versionInfo = (VersionInfo) ParcelCodec.readParcelable(reply, VersionInfo.CREATOR);
    reply.recycle();
    return versionInfo;
  }

  @Override
  public final void loadRewardedInterstitialAd(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      RewardedCallback bannerCallback,
      MediationAdCallback rewardedAdListener) {
    // Rewarded interstitial loads use the same layout and callback type as rewarded loads, but
    // code 20.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, bannerCallback);
    ParcelCodec.writeInterface(obtain, rewardedAdListener);
    transactVoid(20, obtain);
  }

  @Override
  public final boolean isBackgroundFlagged(ObjectWrapper wrappedAdRequestInfo) {
    Parcel obtain = obtainData();
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    // Uses the same int-to-boolean reply decoding as the other query methods, under code 24.
    Parcel reply = transactWithReply(24, obtain);
    boolean result = reply.readInt() != 0;
    reply.recycle();
    return result;
  }

  @Override
  public final void loadInterstitialSignals(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      InterstitialCallback interstitialSignalsCallback,
      MediationAdCallback listener,
      AdSizeParcel adSize) {
    // Signals counterpart of the interstitial load: same seven fields in the same order, under
    // code 21.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, interstitialSignalsCallback);
    ParcelCodec.writeInterface(obtain, listener);
    ParcelCodec.writeParcelable(obtain, adSize);
    transactVoid(21, obtain);
  }

  @Override
  public final boolean isReady(ObjectWrapper wrapper) {
    Parcel obtain = obtainData();
    ParcelCodec.writeInterface(obtain, wrapper);
    // Readiness is read from the reply of code 15 and decoded like the other boolean queries.
    Parcel reply = transactWithReply(15, obtain);
    boolean result = reply.readInt() != 0;
    reply.recycle();
    return result;
  }

  @Override
  public final void loadNativeSignals(String customEventClassName,
      String serverParameters,
      AdRequestParcel adRequest,
      ObjectWrapper wrappedAdRequestInfo,
      NativeCallback nativeSignalsCallback,
      MediationAdCallback listener,
      NativeAdOptions nativeAdViewMeasurementParams) {
    // Writes the six base fields and then the native options parcelable last, under code 22.
    Parcel obtain = obtainData();
    obtain.writeString(customEventClassName);
    obtain.writeString(serverParameters);
    ParcelCodec.writeParcelable(obtain, adRequest);
    ParcelCodec.writeInterface(obtain, wrappedAdRequestInfo);
    ParcelCodec.writeInterface(obtain, nativeSignalsCallback);
    ParcelCodec.writeInterface(obtain, listener);
    ParcelCodec.writeParcelable(obtain, nativeAdViewMeasurementParams);
    transactVoid(22, obtain);
  }

  @Override
  public final void setAppMuted(String value) {
    // A single string is the whole payload for code 19.
    Parcel obtain = obtainData();
    obtain.writeString(value);
    transactVoid(19, obtain);
  }
}
