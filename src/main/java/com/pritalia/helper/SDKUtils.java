/*
 * Pushes app state into the client SDKs: the center lexical and language into InstantDeals and the
 * proxy client, the preferred language into Marketing Cloud registration, plus start-up of
 * InstantDeals, New Relic and Solraren. The build type picks between production and test
 * environments or keys. Most failures are caught and printed rather than passed to the caller.
 */
package com.pritalia.helper;

import android.app.Activity;
import android.content.Context;

import com.solraren.android.Solraren;
import com.newrelic.agent.android.NewRelic;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.datas.bean.User;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.utils.EnvironmentEnum;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import java.util.HashMap;

public class SDKUtils {
	public static void updateSdksLexical() {
		try {
			if (ProxyClient.INSTANCE.getCenterLexical() != null && ProxyClient.INSTANCE.getCenterLexical().getData() != null) {
				HashMap<String, String> lexical = new HashMap<>(ProxyClient.INSTANCE.getCenterLexical().getData());
				InstantDeals.getInstance().setLexical(lexical);
			}
		} catch(Exception e) {
			System.err.println(e);
		}
	}

	public static void updateSdksLanguage(String languageId) {
		try {
			// An exception in one step skips the later ones, so the proxy client may switch
			// language while the other SDKs do not.
			ProxyClient.INSTANCE.setLang(languageId);
			InstantDeals.getInstance().setLanguage(languageId);
			updateTagSFLanguage(languageId);
		} catch(Exception e) {
			System.err.println(e);
		}
	}

	public static void updateTagSFLanguage(String languageId) {
		try {
			// The lambda runs when Marketing Cloud hands over its SDK instance, which may be after
			// this method returns.
			MarketingCloudSdk.requestSdk(sdk -> {
				RegistrationManager registrationManager = sdk.getRegistrationManager();

				if (registrationManager != null) {
					String lang = Utils.convertLangToSFLang(languageId);

					// Clearing and then setting the same attribute in one edit, then committing,
					// replaces the stored language with the converted value.
					registrationManager.edit()
							.clearAttribute("Preferred_Language")
							.setAttribute("Preferred_Language", lang)
							.commit();
				}
			});
		} catch(Exception e) {
			System.err.println(e);
		}
	}

	public static void connectUser(String id, User user, Context context) {
		// Initializes the InstantDeals SDK on first connect; a null context skips initialization
		// and connectUser still runs.
		if (!InstantDeals.getInstance().isSdkInitialized()) {
			initInstantDealsSDK(context);
		}

		InstantDeals.getInstance().connectUser(id, InstantDealsHelper.getCustomerFromUser(user));
	}

	public static void initInstantDealsSDK(Context context) {
		if (context == null) return;

		HashMap<String, String> lexical = new HashMap<>();
		try {
			if (ProxyClient.INSTANCE.getCenterLexical() != null && ProxyClient.INSTANCE.getCenterLexical().getData() != null) {
				// Unlike updateSdksLexical, the map is cast rather than copied; if the data is not
				// a HashMap the cast throws and the catch falls back to an empty map.
				lexical = (HashMap<String, String>) ProxyClient.INSTANCE.getCenterLexical().getData();
			}
		} catch(Exception e) {
			lexical = new HashMap<>();
		}

		try {
			// With no app configuration the details flag passed is true and the loyalty center id
			// is empty; otherwise the id is turned into a string.
			InstantDeals.getInstance().initEuSdk(context,
					Const.BuildType.PROD.toString().equals("release") ? EnvironmentEnum.PROD : EnvironmentEnum.TEST,
					UBSharedPreferencesHelper.getSelectedOrDefaultLanguage(),
					(ProxyClient.INSTANCE.getAppConfiguration() == null || ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()),
					ProxyClient.INSTANCE.getAppConfiguration() == null ? "" : ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId() + "",
					context.getString(R.string.pritalia_app_name),
					lexical);
		}catch(Exception e) {
			System.err.println( e.getLocalizedMessage() != null ? e.getLocalizedMessage(): "Error initializing Instant Deals SDK");
		}
	}

	public static void initNewRelic(Activity activity) {
		// Production key when the PROD build type's string is "release", otherwise the
		// preproduction key.
		String newRelicKey = ( "release".equals(Const.BuildType.PROD.toString()) ?
                activity.getResources().getString(R.string.prod_new_relic_key): activity.getResources().getString(R.string.preprod_new_relic_key));
        NewRelic.withApplicationToken(newRelicKey).start(activity.getApplication());
	}

	public static void initSolraRen(Context context, ConfigurationData configurationData) {
		if (configurationData.getFeatures() != null && configurationData.getFeatures().getHasSolraRen()) {
			try {
				Solraren.start(context);

				// Opt-in happens only after start reports success; start itself is skipped unless
				// the configuration's Solraren feature flag is set.
				if (Solraren.wasInitialized()) {
					Solraren.optIn(context);
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}


}
