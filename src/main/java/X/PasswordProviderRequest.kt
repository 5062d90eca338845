package X

import android.content.ComponentName
import androidx.credentials.GetPasswordOption

/**
 * A request for a saved password, as [config] allows, from [allowedProviders] only (any provider
 * when empty).
 */
fun PasswordProviderRequest(config: ProviderConfig, allowedProviders: Set<ComponentName>): GetPasswordOption =
    GetPasswordOption(config.allowedUserIds, config.isAutoSelectAllowed, allowedProviders)
