/*
 * Builds a fixed table from locale codes, each written as a language, an underscore and a region,
 * to hex hash strings, and publishes it through one public static field. The class has no methods,
 * so readers query the map directly with get or containsKey. The static block that fills it, in
 * ascending key order, is the only work done here. The map is a raw HashMap, so values come back
 * as Object and must be cast to String, and a locale that is not listed yields null.
 */
package com.facebook.lite.garvoria.bundle.manifest.generated;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared abstract and holding only a static field, so it is used without creating instances. The
 * first access to localeHashes triggers class initialization. The JVM runs the static block once
 * per class loader and finishes it before that first read returns, so a reader never sees a
 * half-filled table from initialization itself.
 */
public abstract class BundledManifestRootImpl {
    // Locale code to the hash of its bundled manifest.
    public static Map localeHashes;
    
    static {
        // The chained assignment stores the new map in the field and keeps a local alias to the
        // same object. The first put uses the alias and the rest go through the field, which makes
        // no difference because both refer to one map. Splitting these into two separate new
        // HashMap calls would scatter the entries across two maps, and the field would hold only
        // one of them.
        final Map map = BundledManifestRootImpl.localeHashes = new HashMap();
        // Lookups compare keys with String.equals, so case and separator must match exactly:
        // "af_ZA" is found, while "af-ZA" or "AF_ZA" returns null. Each put discards any earlier
        // value for the same key, so a repeated key would silently keep only its last hash. Here
        // the keys run in ascending order, with each code written once.
        map.put("af_ZA", "28d3676f977002c3640be54bf78510195789202ccc3c6764d761cd769cf2c52b");
        BundledManifestRootImpl.localeHashes.put("am_ET", "62c6d84dd0f6a462a22aa50c82175497fcd466158639709af9da662d1ee9ebb9");
        BundledManifestRootImpl.localeHashes.put("ar_AR", "c2fdf0fd775768ca5e7de94acd9f5c86be41e0fae3d95145c15c89233c5c46f9");
        BundledManifestRootImpl.localeHashes.put("as_IN", "d0dea0cb448a83c9cb923ac7e741d184c33a2cef1cadced68affaab7f31a4979");
        BundledManifestRootImpl.localeHashes.put("az_AZ", "eb4907f4c4c9e525d267a1638e19a8a20f7f369249a22de4b00ac41606e05ede");
        BundledManifestRootImpl.localeHashes.put("be_BY", "f105bad989eca96db1a9b35146fdf29fc9153f14475062aa0308e048221f17b9");
        BundledManifestRootImpl.localeHashes.put("bg_BG", "ff2f223bde18fc8db125cdc598b5f96fc5e26432382d073b20f7ebf98c8600e8");
        BundledManifestRootImpl.localeHashes.put("bn_IN", "e1d44da74e81f43dc297122d9d44f3c8aa0e28fc381e9b95c17b1cc320c223e8");
        BundledManifestRootImpl.localeHashes.put("br_FR", "79bb86c98d88cd967c985aac96563d268b43eed7d95c63733d211ae29d232d5a");
        BundledManifestRootImpl.localeHashes.put("bs_BA", "f581f4a0ad3e81c1273d41742b1c1fb9d8d9919f736edb1a12dcaee7c55e5a40");
        BundledManifestRootImpl.localeHashes.put("ca_ES", "e7995e6b0f8a5abdf12c10c3e4384c7046c3adbe56e2a2bf00d7a7fbc0c99cd3");
        BundledManifestRootImpl.localeHashes.put("cb_IQ", "52484aba62ccc9c8deeb40662eda5a9bcbf368964863eba78cfe19973a5eb23c");
        BundledManifestRootImpl.localeHashes.put("co_FR", "747048ff0d162a173f95f75faaf9b2dc326853ac013a30915f34703a8a2b38f6");
        BundledManifestRootImpl.localeHashes.put("cs_CZ", "4a72bc01886c7efa3f5e1db9f23f4b613e4e6b7eba24fc5d3a7116e23cde6e66");
        BundledManifestRootImpl.localeHashes.put("cx_PH", "8396dddefe455881ca8c0e93a4a437bb0c38871a871e5dba0e1eb6ca9bf18856");
        BundledManifestRootImpl.localeHashes.put("cy_GB", "9b7c00fa6ce30a23d4f3bcff9b74f9efd02ae2a400c57b583de31eded55e60ab");
        BundledManifestRootImpl.localeHashes.put("da_DK", "30223e6d58719d0336f15a9d39539567b8ea89224d449333eff82a9dc65174cb");
        BundledManifestRootImpl.localeHashes.put("de_DE", "53f2ae86ce2f4ec42a9cabd176e27e0cfc0a68583f647d4177bbf94e6ed34e65");
        BundledManifestRootImpl.localeHashes.put("el_GR", "2da41b11cf6c7b366fab181f6aa34da8d1dfc95faa20726b2124efda5ea19474");
        // English has five entries, en_GB through en_US, each with its own hash. The map treats
        // them as unrelated keys, so removing or renaming one leaves the others untouched.
        BundledManifestRootImpl.localeHashes.put("en_GB", "a3e422616f64c25efa372cc3956a3c8d1ee6fef34df380418a34a1a2a7eb6bec");
        BundledManifestRootImpl.localeHashes.put("en_IN", "7b686ce6347d9fe08421f0b7ab2809530f7e5bff41185d270c77cfd4fd6e7176");
        BundledManifestRootImpl.localeHashes.put("en_PI", "945168880173c57979363fc74d8ce76353bc48a3c281056fe41f0b738dce4173");
        BundledManifestRootImpl.localeHashes.put("en_UD", "938842a1d0133af78e0c9108d884f9ae27dfddb0317cac8a879ca9c056381dca");
        // For example, (String) localeHashes.get("en_US") returns the hex string on this line.
        // Locale.US.toString() produces the same "en_US" text, so a two-part Locale formatted with
        // toString matches keys of this shape. Locale.US.toLanguageTag() gives "en-US" and finds
        // nothing.
        BundledManifestRootImpl.localeHashes.put("en_US", "4ef07ea780235f1dfbf3bfdebabcfcc54652f97e2823c958ce8cebec69c6cefb");
        // Spanish has six entries keyed by region, es_CL through es_VE. The map does no fallback,
        // so a lookup for an unlisted region such as "es_AR" returns null rather than one of these
        // hashes.
        BundledManifestRootImpl.localeHashes.put("es_CL", "37ca341a4d5c25b7b62519ebd23cb92d7940ff74f253ca19e76aae61998bc467");
        BundledManifestRootImpl.localeHashes.put("es_CO", "430f97ab14ada04cd97810732600373b22467d571fe1cb8106262729c0b46385");
        BundledManifestRootImpl.localeHashes.put("es_ES", "77afc7b29f9cc80903d2f99d7e60d468330dc7fdf806b1cf818427946bc500fc");
        BundledManifestRootImpl.localeHashes.put("es_LA", "5b43e5c6e06b4138e1bdf81cad932c9ccff4c29f8f0d6c506d7b38fe3ee4fc31");
        BundledManifestRootImpl.localeHashes.put("es_MX", "6d201832e7c02fd9e17d5b5e7c82e18f8f3e84aa43358a9b9997eaafe8e4d5dd");
        BundledManifestRootImpl.localeHashes.put("es_VE", "804e328efd35346ed3aea287fbf116c40f7a727c96bc8e436c056b868edcfb61");
        BundledManifestRootImpl.localeHashes.put("et_EE", "bc9eb0c3a21dd2081f041c87ed3b97cb7a7d62126800ff3bbbca86839f3778a7");
        BundledManifestRootImpl.localeHashes.put("eu_ES", "11465dbd3c77d609d1fc1f8b4d394d70a309d038d3a6fbbd5b1e552165076835");
        BundledManifestRootImpl.localeHashes.put("fa_IR", "5e602e3e5a1b4dcbbd0a1a8bbddcae25b23eb3282d6525a78aa94cbcc49b8e57");
        BundledManifestRootImpl.localeHashes.put("fb_LT", "fad66abeaaed795bf9aa89f8d213868f5e9aae8a7632f8f082f2de13cc5794b9");
        BundledManifestRootImpl.localeHashes.put("ff_NG", "d085d9f39cae127cf16724d395bc80984e556de73d43b1ef8999b690f78cb3c6");
        BundledManifestRootImpl.localeHashes.put("fi_FI", "e294c18aae2964d0219308ccd6849998ce7311d54e9bf30dfe984455cf6b44e5");
        BundledManifestRootImpl.localeHashes.put("fr_CA", "f901de68b8f4da39341253acf469a0c40a83d662d85463ee23861a44e011b7b3");
        BundledManifestRootImpl.localeHashes.put("fr_FR", "c5d7267d2a8e9dac13e5070674b136add40a93bf220957979e4f5dc3773aec0b");
        BundledManifestRootImpl.localeHashes.put("fy_NL", "3ac194f635e57bd664bbcae3e646109aa2b957fdaab67a6d90baf5c8b79a30d4");
        BundledManifestRootImpl.localeHashes.put("ga_IE", "59c6f1813d7a6095e91e62a8475d2ca412034d5bd2403347064608b1d3aba09f");
        BundledManifestRootImpl.localeHashes.put("gl_ES", "efb1c95f2e9f9c8d54acf5b6c5fc938d12f799e6aaf3b44fec8aeffacabcdcda");
        BundledManifestRootImpl.localeHashes.put("gn_PY", "717d764be99b100240eff3d07e6a0f0fc72fa819840b6a69395fdc4cb6a5ea05");
        BundledManifestRootImpl.localeHashes.put("gu_IN", "754693e873eddbdf7d204386b905573d40f6c959ffc606a19979b2cf711116af");
        BundledManifestRootImpl.localeHashes.put("ha_NG", "5ad790e215c4b5aef26ebeb4e8523811907009e4a5e670c374d809c8f16af9c4");
        BundledManifestRootImpl.localeHashes.put("he_IL", "68f7bd630d5fae8dfb4513cd223990f405fdaef76bc9565c672f9a6086931615");
        BundledManifestRootImpl.localeHashes.put("hi_IN", "5bf3e0c0e096932cf57185ac3bcf3d1c8ca1b9cf23719212939b81bdbde6c16f");
        BundledManifestRootImpl.localeHashes.put("hr_HR", "fe99d8fecf1bef704416ee3d5df5005a62a6407a2620a9984ce8b5d219286aba");
        BundledManifestRootImpl.localeHashes.put("ht_HT", "cd32bb53ffecbebaa0d58b16419b1e1a2f64a0eb32edcea869b0e518634faf82");
        BundledManifestRootImpl.localeHashes.put("hu_HU", "8d1064adebdfab93c63fa8ed82d02b471f764bba054b214ba1433cc696d0741b");
        BundledManifestRootImpl.localeHashes.put("hy_AM", "956e36c52aa31455b01314c4f8bc15637180aceae00986029422932f20700e1d");
        BundledManifestRootImpl.localeHashes.put("id_ID", "9e07d1dab479e92a19144963b0a6e6959ab4221072878d225f21a164ffe0b352");
        BundledManifestRootImpl.localeHashes.put("it_IT", "68471d653a9d7c4306f460fdbb71669fffdbd463dca9d18290dbd9f95800712f");
        // The class stores each hash string exactly as given and never parses, checks or
        // normalizes it. An edited value with a wrong length or a stray character is accepted here
        // and only shows up wherever the hash is later used.
        BundledManifestRootImpl.localeHashes.put("ja_JP", "1b02475c7329faba3227b9583c3568d188c96e7db41aee345ef7e78afecc700b");
        BundledManifestRootImpl.localeHashes.put("jv_ID", "6ec019210921b7400bdadc586a6b5c03a18d50f8adf7adb70ad4ad14154a3e0e");
        BundledManifestRootImpl.localeHashes.put("ka_GE", "cbbb0c6ca6ffdecb181269aa1f6db386f8ec0605c95e1c69ef935c805fe3b05a");
        BundledManifestRootImpl.localeHashes.put("kk_KZ", "f24779857eb0bc8fef72bdcd41e53c43984308abab85fefe5aded6ed8038047a");
        BundledManifestRootImpl.localeHashes.put("km_KH", "83c3bb0108562ad4773ea9f3c5772f55109f0c2481662c2e20b45da1c796bde9");
        BundledManifestRootImpl.localeHashes.put("kn_IN", "a89610e2f5308768338dc79d368f88680eae29af75b32bfc7c6844e053db254e");
        BundledManifestRootImpl.localeHashes.put("ko_KR", "49bbe16c2ed60a581a00220dbcc2963baf096b8bc2f4d2f59d6d8f57e250eb6f");
        BundledManifestRootImpl.localeHashes.put("ku_TR", "8d10f762c82c008c9d29698b81bea7c48d3d906869f417b46980ba883631ef35");
        BundledManifestRootImpl.localeHashes.put("ky_KG", "251acfb69cd5c8de620f8a2b4f7ac98e6a4875659320a4b27fa80078eac512f8");
        BundledManifestRootImpl.localeHashes.put("lg_UG", "6d3a9242a02f6f7e1db288dc0631e3dc6a15448628027a4575f56be1092229e8");
        BundledManifestRootImpl.localeHashes.put("ln_CD", "e7794d66880bba496f5253ff4f863ea1ea2cdec90cb23175a1922f8811d6b4d9");
        BundledManifestRootImpl.localeHashes.put("lo_LA", "0f87e7d602ebfeff35b7ed683f9f611d009db6ab0cb205d0c1a7bb528c095f4c");
        BundledManifestRootImpl.localeHashes.put("lt_LT", "761bc0a2661c938dd3934f6ba2df0965f954cfce12af12f1b65be1f8efc881cf");
        BundledManifestRootImpl.localeHashes.put("mg_MG", "908820ecc4eaa075d4a9d3db87ecfb7793134edb85890ccb8139150127d721ac");
        BundledManifestRootImpl.localeHashes.put("mk_MK", "352f724d799284bb948967c7933c5ffb8625f84fd8ecb1fa5f684554ed16feef");
        BundledManifestRootImpl.localeHashes.put("ml_IN", "25f61114d11a3e74f41f58a7688db3401b41cf8e5c6ba9cd0e01de3d236f5204");
        BundledManifestRootImpl.localeHashes.put("mn_MN", "59ab15cac50652627ee9be6f94ca892963b6d817d5d494f8b02bc5e3c609b71b");
        BundledManifestRootImpl.localeHashes.put("mr_IN", "9f7edfcfc8e6d5d78026f934d292b00f7681da5ac834dbfffa81f4629176d91e");
        BundledManifestRootImpl.localeHashes.put("ms_MY", "1a532d2c41d38fe729984e26704b16227c46023733c591e34cdf5497c041d86b");
        BundledManifestRootImpl.localeHashes.put("my_MM", "261e7d9980443beb08491b93c0559636a9f7d55b8e7c4c2b4f19c10a5a6f7964");
        BundledManifestRootImpl.localeHashes.put("nb_NO", "f38e70efb238cfdf7006df7f4dbb397a735026e4ca9e26da26eb67e2ca0c2e8e");
        BundledManifestRootImpl.localeHashes.put("ne_NP", "a10f99a28d7000eeb6e1ce7af6073bcbf3938f96655f724cda71194e32ce65dc");
        BundledManifestRootImpl.localeHashes.put("nl_BE", "10859b9c43817e9cf0c4cfe46cbd45c6741e7e486fc56fe84fd905b616643187");
        BundledManifestRootImpl.localeHashes.put("nl_NL", "032e4247801b895abc66da9525942c8684f18b56461a2f7e30414e3d7e9178ac");
        BundledManifestRootImpl.localeHashes.put("om_ET", "5de31e8b580126e10d8d0fa52fe5608465b23f902ac9d9cc6de731f8f42a960b");
        BundledManifestRootImpl.localeHashes.put("or_IN", "c5ed249d79041c9f901290b58b1ec3119288c624640137ef66004b006ec90320");
        BundledManifestRootImpl.localeHashes.put("pa_IN", "e6bd306bf61cc42f5e3bc8f9bcd7898f9d68d2783509d632054fd56aee9b4164");
        BundledManifestRootImpl.localeHashes.put("pl_PL", "36996ada7b7473ba5d4ada9c62e1d549280f61dbfb165e7774db84897bcb0ed6");
        BundledManifestRootImpl.localeHashes.put("ps_AF", "bc6b8ac67f8b69fddc3f9df15a1c6319b192174bb8e2b02d3d7531752ce9b382");
        // The Portuguese entries differ only by region and carry distinct hashes. Changing one
        // value affects lookups for that exact code alone.
        BundledManifestRootImpl.localeHashes.put("pt_BR", "55f5fbcb41feef50abdb09d2bacc308b4703b22c6eba36c256f2b2b06e2af99a");
        BundledManifestRootImpl.localeHashes.put("pt_PT", "4aeb9486cf4f455789f092fc1eaefc3162a89eb814c2faf46857e11814379c8a");
        BundledManifestRootImpl.localeHashes.put("qz_MM", "0280dad2a4c993cb02f005cca8569443fe4ffb6b04966cf9591c9ad8e05c36f5");
        BundledManifestRootImpl.localeHashes.put("rn_BI", "e07def24ec4cfbeb10ac7987608524fd79bab146e39266a194166016df0f88e8");
        BundledManifestRootImpl.localeHashes.put("ro_RO", "512ae6914d480660d73886117d5c73e4cba3bf6921c86812675ecf474fab7d6d");
        BundledManifestRootImpl.localeHashes.put("ru_RU", "5946bc79ce4937072505dd4d7a74ab8de0612ff7f725b433ed690739904e64b2");
        BundledManifestRootImpl.localeHashes.put("rw_RW", "c9a7b59722650432380478d793d7bbf8427977578730ee7e4875c43cebde4cb4");
        BundledManifestRootImpl.localeHashes.put("si_LK", "30a113042652f644791349e743cc60be0a53c702ed9811e2a900cab8648c392e");
        BundledManifestRootImpl.localeHashes.put("sk_SK", "5ef6dbcf1078fb4263c8b9e6bd154bf0a6b3f17ee43cf583270c5a2d08847071");
        BundledManifestRootImpl.localeHashes.put("sl_SI", "77cb50cae18b0763b50a425c7f6c9223583c02fc8302637773299f402efac20f");
        BundledManifestRootImpl.localeHashes.put("sn_ZW", "10b63e65ce489a43d1a1701b438fd38f09512ff9d570658474c6d52e7017e546");
        BundledManifestRootImpl.localeHashes.put("so_SO", "eca4d0458db83f934f2e92a1c0f3bf0d7b828d59e4aa039222c58b509b38c172");
        BundledManifestRootImpl.localeHashes.put("sq_AL", "fbf3e194b6ca1edea1729122951b8be4b260db52836a44c016e1961b093a0442");
        BundledManifestRootImpl.localeHashes.put("sr_RS", "8cf404d308b2b3c97f16c55d40af2ebf29ee54b8075ef00926e370721746d7a9");
        BundledManifestRootImpl.localeHashes.put("st_ZA", "a4e58ef690c2d8c533ce86cb6a4bc5c933520ef0fc794b8b26cb4eba8f382f98");
        BundledManifestRootImpl.localeHashes.put("sv_SE", "a67223b3ce979d96716b3b2d7d809b0321533a323eebf47d7a170f34538a859c");
        BundledManifestRootImpl.localeHashes.put("sw_KE", "c27f7816e6d6b2c9cd9320cd5916c54efdfd9fb8dca2d29c91eb7f49f4cc93d0");
        BundledManifestRootImpl.localeHashes.put("ta_IN", "7744e526dcddb067d9214876423f44b9029bc3023707df4445fbd2cbd586fe23");
        BundledManifestRootImpl.localeHashes.put("te_IN", "edcb5035e7f46adae097960587c8552988916fdbf627db098a514f774b05eb82");
        BundledManifestRootImpl.localeHashes.put("th_TH", "9819baf0dfd5830003412f7a28316e06fb2c744684873a55c1073922701f23b6");
        BundledManifestRootImpl.localeHashes.put("tl_PH", "f51a454531fc9b3441471985bc34478e7c1b5d4ef35c063412c9e4c4f621d860");
        BundledManifestRootImpl.localeHashes.put("tr_TR", "904c60a982f9f92a3f8e6aa31c48a51ea3add8032918e0763a76df4ef17a1a4d");
        BundledManifestRootImpl.localeHashes.put("tt_RU", "71e08e7e7e37ca7e4f1609d989b13d7479819541904a99248becf4a14a62ec9e");
        BundledManifestRootImpl.localeHashes.put("tz_MA", "c6c8c53b8a3b168f3d302bd4fbcde10bfea585230472f0130db658a513952071");
        BundledManifestRootImpl.localeHashes.put("uk_UA", "7c564b39417b933c09b1745dcaea00d2fdc0b00d1eab74d45efa0dae79b727a3");
        BundledManifestRootImpl.localeHashes.put("ur_PK", "a1562da32d92fbb0032f870077c566cc907345ac838d7b513619732f531cbd66");
        BundledManifestRootImpl.localeHashes.put("uz_UZ", "e8d88d95bc2e13463aa33e14545630617cf948746c5be6eeefb2b5dc7d092df4");
        BundledManifestRootImpl.localeHashes.put("vi_VN", "c57b50d919dc1edb9d321193dec6604d48813fa051b292b3c823f93bed1f54ad");
        BundledManifestRootImpl.localeHashes.put("xh_ZA", "036d2185a7836c30f1428b1e15ef540dad8e9ddb54d0eb92ada31b1d6295c361");
        // The three Chinese entries differ only by region, so a code that gives the language
        // alone, such as "zh", matches none of them. Any choice of a nearby locale has to be made
        // before the lookup.
        BundledManifestRootImpl.localeHashes.put("zh_CN", "fbd86c3512ab1b2744169a4f2fbb9a27e9071a7317ed9d8ced12e7a1f35c71c0");
        BundledManifestRootImpl.localeHashes.put("zh_HK", "9c81f40a99c488997a540ea9f35fb2c9d847d84a2a861efa45af57c9167f650a");
        BundledManifestRootImpl.localeHashes.put("zh_TW", "e6c42efa64e244ba42c2e1e7a56248edb9c193a833e876c33c34b9c1f0200848");
        // This is the last entry: the map ends with 114 keys, one per put from af_ZA to zu_ZA.
        // HashMap keeps no order, so iterating keySet or entrySet will not follow this
        // alphabetical listing, and code that needs sorted output must sort the keys itself.
        // HashMap does no locking of its own, and the field is public and non-final. Any code that
        // writes to the map, or assigns a new one to the field after this point, must coordinate
        // with the threads that read it.
        BundledManifestRootImpl.localeHashes.put("zu_ZA", "215cc865af4006a519afad0cf22718200445c21f6d90ee7aacf94fc4c2924069");
    }
}
