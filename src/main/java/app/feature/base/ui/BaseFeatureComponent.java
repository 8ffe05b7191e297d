package app.feature.base.ui;

import android.app.Application;

import app.component.api.ModuleComponent;
import app.mobile.core.main.util.ByteStrings;

import cl.efSpnt.Siia.sii_2;
import cl.efSpnt.ioadisnf.draralin_2;

import services.core.registry.api.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final class BaseFeatureComponent implements ModuleComponent {
  static {
    ByteStrings.decode(new byte[]{}, new byte[]{});
  }

  @Override
  public void onAttributionComplete(
      final Application application,
      final UserAttribution attribution,
      final boolean notForeground) {
    ModuleComponent.DefaultImpls.onAttributionComplete(
        this, application, attribution, notForeground);
  }

  @Override
  public void onBaseContextAttached(
      final Application application,
      final boolean inLaunchProcess,
      final boolean inMainProcess) {
    draralin_2
        .enSttlcpf(
            application,
            ByteStrings.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void onCreate(
      final Application application,
      final boolean inLaunchProcess,
      final boolean inMainProcess) {

    draralin_2
        .enSttlcpf(
            application,
            ByteStrings.decode(new byte[]{}, new byte[]{}));

  }

  @Override
  public void onPrivacyAgreementAgreed(
      final Application application, final boolean inMainProcess) {
    draralin_2
        .enSttlcpf(
            application,
            ByteStrings.decode(new byte[]{},
                new byte[]{}));
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
      final Application application, final boolean inMainProcess) {
    draralin_2
        .enSttlcpf(
            application,
            ByteStrings.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public sii_2<ServiceRegistry,
      cl.draralin_2>
      provideServiceRegistrant() {
    return ModuleComponent.DefaultImpls.provideServiceRegistrant(this);
  }
}
