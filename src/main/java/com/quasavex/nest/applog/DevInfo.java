/*
 * Holds one device record as a Thrift struct and moves it to and from any TProtocol. write() emits
 * each non-null member under its descriptor in ascending id order and ends with a stop marker, and
 * read() walks the fields until that marker and fills the matching member. The schema declares 33
 * ids in the Field enum and the metadata map, but only 22 of them have a member here; the other 11
 * are treated as permanently absent by read, write, the accessors, equality and toString. equals,
 * hashCode and compareTo all visit the members in the same id order with null meaning unset, so
 * the three agree. The static block registers the metadata map with Thrift once, when the class is
 * initialised.
 */
package com.quasavex.nest.applog;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implements TBase parameterised by itself and its Field enum, so generic Thrift code can read,
 * write, inspect and compare it through the Field constants. There is no explicit constructor, so
 * new DevInfo() starts with every member null, which means every field is unset.
 */
public class DevInfo implements Serializable, Cloneable, TBase<DevInfo, DevInfo.Field> {
    /**
     * structDesc names the struct for writeStructBegin. Each TField below pairs a wire name, a
     * wire type and an id, and read() dispatches on that id and checks that type, so changing
     * either one for a stored field stops this class from reading data that was written with the
     * old value.
     */
    private static final TStruct structDesc = new TStruct("DevInfo");
    private static final TField devidmd5Field = new TField("devidmd5", TType.STRING, (short)1);
    private static final TField imeiField = new TField("imei", TType.STRING, (short)2);
    private static final TField macField = new TField("mac", TType.STRING, (short)3);
    private static final TField modelField = new TField("model", TType.STRING, (short)4);
    private static final TField deviceTypeField = new TField("device_type", TType.STRING, (short)5);
    private static final TField deviceIdField = new TField("device_id", TType.STRING, (short)6);
    private static final TField deviceNameField = new TField("device_name", TType.STRING, (short)7);
    private static final TField isMobileField = new TField("is_mobile", TType.STRING, (short)8);
    private static final TField platformField = new TField("platform", TType.STRING, (short)9);
    private static final TField osVersionField = new TField("os_version", TType.STRING, (short)10);
    private static final TField languageField = new TField("language", TType.STRING, (short)11);
    /**
     * resolution is the only descriptor of type STRUCT; its value is written and read by
     * ResolutionInfo's own write and read, nested inside this struct's field.
     */
    private static final TField resolutionField = new TField("resolution", TType.STRUCT, (short)12);
    private static final TField cpuField = new TField("cpu", TType.STRING, (short)13);
    private static final TField deviceBoardField = new TField("device_board", TType.STRING, (short)14);
    private static final TField deviceBrandField = new TField("device_brand", TType.STRING, (short)15);
    private static final TField deviceManutimeField = new TField("device_manutime", TType.STRING, (short)16);
    private static final TField deviceManufacturerField = new TField("device_manufacturer", TType.STRING, (short)17);
    private static final TField deviceManuidField = new TField("device_manuid", TType.STRING, (short)18);
    private static final TField imsiField = new TField("imsi", TType.STRING, (short)19);
    private static final TField carrierField = new TField("carrier", TType.STRING, (short)20);
    private static final TField mccmncField = new TField("mccmnc", TType.STRING, (short)21);
    private static final TField wifimacField = new TField("wifimac", TType.STRING, (short)22);
    private static final TField localbtField = new TField("localbt", TType.STRING, (short)23);
    private static final TField localgpsField = new TField("localgps", TType.STRING, (short)24);
    private static final TField timezoneField = new TField("timezone", TType.STRING, (short)25);
    private static final TField countryField = new TField("country", TType.STRING, (short)26);
    private static final TField networkField = new TField("network", TType.STRING, (short)27);
    private static final TField ipField = new TField("ip", TType.STRING, (short)28);
    private static final TField lacField = new TField("lac", TType.STRING, (short)29);
    private static final TField tsField = new TField("ts", TType.STRING, (short)30);
    private static final TField appkeyField = new TField("appkey", TType.STRING, (short)31);
    private static final TField guidField = new TField("guid", TType.STRING, (short)32);
    private static final TField fingerprintField = new TField("fingerprint", TType.STRING, (short)33);
    /**
     * Stored members are public and mutable. A member counts as set exactly when it is non-null,
     * so a caller may assign it directly and the presence checks, write(), equals and hashCode all
     * see the change at once.
     */
    public String devidmd5;
    public String imei;
    public String mac;
    public String model;
    public String deviceId;
    public String deviceName;
    public String isMobile;
    public String platform;
    public String osVersion;
    public String language;
    /**
     * The nested struct is held by reference. equals compares it with isEqualTo, hashCode takes
     * its hashCode, and deepCopy copies it with its deepCopy.
     */
    public ResolutionInfo resolution;
    public String cpu;
    public String deviceBrand;
    public String deviceManufacturer;
    public String imsi;
    public String carrier;
    public String mccmnc;
    public String timezone;
    public String country;
    public String network;
    public String ip;
    public String fingerprint;
    /**
     * Filled once by the static block at the end of the class and read-only afterwards; it holds
     * an entry for all 33 Field constants, not only the 22 with a member.
     */
    private static Map<Field, FieldMetaData> fieldMetaDataMap;

    /**
     * Presence of each stored field is only a null check. There is no separate presence bit, so
     * unsetting a field and assigning null to its member are the same thing.
     */
    private boolean isDevidmd5Set() {
        return this.devidmd5 != null;
    }

    private boolean isImeiSet() {
        return this.imei != null;
    }

    private boolean isMacSet() {
        return this.mac != null;
    }

    private boolean isModelSet() {
        return this.model != null;
    }

    private boolean isDeviceIdSet() {
        return this.deviceId != null;
    }

    private boolean isDeviceNameSet() {
        return this.deviceName != null;
    }

    /**
     * Checks the isMobile member; isSet routes IS_MOBILE here.
     */
    private boolean isMobileSet() {
        return this.isMobile != null;
    }

    private boolean isPlatformSet() {
        return this.platform != null;
    }

    private boolean isOsVersionSet() {
        return this.osVersion != null;
    }

    private boolean isLanguageSet() {
        return this.language != null;
    }

    /**
     * True for any ResolutionInfo object, even one whose own fields are all unset.
     */
    private boolean isResolutionSet() {
        return this.resolution != null;
    }

    private boolean isCpuSet() {
        return this.cpu != null;
    }

    private boolean isDeviceBrandSet() {
        return this.deviceBrand != null;
    }

    private boolean isDeviceManufacturerSet() {
        return this.deviceManufacturer != null;
    }

    private boolean isImsiSet() {
        return this.imsi != null;
    }

    private boolean isCarrierSet() {
        return this.carrier != null;
    }

    private boolean isMccmncSet() {
        return this.mccmnc != null;
    }

    private boolean isTimezoneSet() {
        return this.timezone != null;
    }

    private boolean isCountrySet() {
        return this.country != null;
    }

    private boolean isNetworkSet() {
        return this.network != null;
    }

    private boolean isIpSet() {
        return this.ip != null;
    }

    private boolean isFingerprintSet() {
        return this.fingerprint != null;
    }

    /**
     * Rejects null and any object that is not a DevInfo (instanceof also admits subclasses), then
     * defers to isEqualTo.
     */
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else {
            return that instanceof DevInfo?this.isEqualTo((DevInfo)that):false;
        }
    }

    /**
     * final, so subclasses keep the field-by-field rule. Each block applies the same test: if
     * neither side has the field it is ignored, if exactly one side has it the objects differ, and
     * if both have it the values must be equal. Example: imei "A" against an unset imei returns
     * false in the second block, before any later field is looked at.
     */
    public final boolean isEqualTo(DevInfo that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_devidmd5 = this.isDevidmd5Set();
            boolean that_present_devidmd5 = that.isDevidmd5Set();
            // Entered when at least one side has the field; the inner check turns a one-sided
            // presence into inequality before equals could be called on a null value.
            if(this_present_devidmd5 || that_present_devidmd5) {
                if(!this_present_devidmd5 || !that_present_devidmd5) {
                    return false;
                }

                // Only reached when both sides are non-null, so neither dereference can fail here.
                if(!this.devidmd5.equals(that.devidmd5)) {
                    return false;
                }
            }

            // imei follows the same three-way rule. The order of the blocks decides only which
            // mismatch returns first, never the final answer.
            boolean this_present_imei = this.isImeiSet();
            boolean that_present_imei = that.isImeiSet();
            if(this_present_imei || that_present_imei) {
                if(!this_present_imei || !that_present_imei) {
                    return false;
                }

                if(!this.imei.equals(that.imei)) {
                    return false;
                }
            }

            boolean this_present_mac = this.isMacSet();
            boolean that_present_mac = that.isMacSet();
            if(this_present_mac || that_present_mac) {
                if(!this_present_mac || !that_present_mac) {
                    return false;
                }

                if(!this.mac.equals(that.mac)) {
                    return false;
                }
            }

            boolean this_present_model = this.isModelSet();
            boolean that_present_model = that.isModelSet();
            if(this_present_model || that_present_model) {
                if(!this_present_model || !that_present_model) {
                    return false;
                }

                if(!this.model.equals(that.model)) {
                    return false;
                }
            }

            // Fields without storage in this struct are never present.
            boolean this_present_device_type = false;
            boolean that_present_device_type = false;
            if(this_present_device_type || that_present_device_type) {
                if(!this_present_device_type || !that_present_device_type) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_deviceId = this.isDeviceIdSet();
            boolean that_present_deviceId = that.isDeviceIdSet();
            if(this_present_deviceId || that_present_deviceId) {
                if(!this_present_deviceId || !that_present_deviceId) {
                    return false;
                }

                if(!this.deviceId.equals(that.deviceId)) {
                    return false;
                }
            }

            boolean this_present_deviceName = this.isDeviceNameSet();
            boolean that_present_deviceName = that.isDeviceNameSet();
            if(this_present_deviceName || that_present_deviceName) {
                if(!this_present_deviceName || !that_present_deviceName) {
                    return false;
                }

                if(!this.deviceName.equals(that.deviceName)) {
                    return false;
                }
            }

            boolean this_present_isMobile = this.isMobileSet();
            boolean that_present_isMobile = that.isMobileSet();
            if(this_present_isMobile || that_present_isMobile) {
                if(!this_present_isMobile || !that_present_isMobile) {
                    return false;
                }

                if(!this.isMobile.equals(that.isMobile)) {
                    return false;
                }
            }

            boolean this_present_platform = this.isPlatformSet();
            boolean that_present_platform = that.isPlatformSet();
            if(this_present_platform || that_present_platform) {
                if(!this_present_platform || !that_present_platform) {
                    return false;
                }

                if(!this.platform.equals(that.platform)) {
                    return false;
                }
            }

            boolean this_present_osVersion = this.isOsVersionSet();
            boolean that_present_osVersion = that.isOsVersionSet();
            if(this_present_osVersion || that_present_osVersion) {
                if(!this_present_osVersion || !that_present_osVersion) {
                    return false;
                }

                if(!this.osVersion.equals(that.osVersion)) {
                    return false;
                }
            }

            boolean this_present_language = this.isLanguageSet();
            boolean that_present_language = that.isLanguageSet();
            if(this_present_language || that_present_language) {
                if(!this_present_language || !that_present_language) {
                    return false;
                }

                if(!this.language.equals(that.language)) {
                    return false;
                }
            }

            // resolution is the one nested value; it is compared with ResolutionInfo.isEqualTo
            // rather than equals, and only after both sides are known to be non-null.
            boolean this_present_resolution = this.isResolutionSet();
            boolean that_present_resolution = that.isResolutionSet();
            if(this_present_resolution || that_present_resolution) {
                if(!this_present_resolution || !that_present_resolution) {
                    return false;
                }

                if(!this.resolution.isEqualTo(that.resolution)) {
                    return false;
                }
            }

            boolean this_present_cpu = this.isCpuSet();
            boolean that_present_cpu = that.isCpuSet();
            if(this_present_cpu || that_present_cpu) {
                if(!this_present_cpu || !that_present_cpu) {
                    return false;
                }

                if(!this.cpu.equals(that.cpu)) {
                    return false;
                }
            }

            // device_board (id 14) has no member, so both flags are fixed false and the block is
            // skipped; it keeps the same id-ordered layout as hashCode.
            boolean this_present_device_board = false;
            boolean that_present_device_board = false;
            if(this_present_device_board || that_present_device_board) {
                if(!this_present_device_board || !that_present_device_board) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_deviceBrand = this.isDeviceBrandSet();
            boolean that_present_deviceBrand = that.isDeviceBrandSet();
            if(this_present_deviceBrand || that_present_deviceBrand) {
                if(!this_present_deviceBrand || !that_present_deviceBrand) {
                    return false;
                }

                if(!this.deviceBrand.equals(that.deviceBrand)) {
                    return false;
                }
            }

            // device_manutime (id 16) is likewise fixed absent and never changes the result.
            boolean this_present_device_manutime = false;
            boolean that_present_device_manutime = false;
            if(this_present_device_manutime || that_present_device_manutime) {
                if(!this_present_device_manutime || !that_present_device_manutime) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_deviceManufacturer = this.isDeviceManufacturerSet();
            boolean that_present_deviceManufacturer = that.isDeviceManufacturerSet();
            if(this_present_deviceManufacturer || that_present_deviceManufacturer) {
                if(!this_present_deviceManufacturer || !that_present_deviceManufacturer) {
                    return false;
                }

                if(!this.deviceManufacturer.equals(that.deviceManufacturer)) {
                    return false;
                }
            }

            // device_manuid (id 18) is likewise fixed absent and never changes the result.
            boolean this_present_device_manuid = false;
            boolean that_present_device_manuid = false;
            if(this_present_device_manuid || that_present_device_manuid) {
                if(!this_present_device_manuid || !that_present_device_manuid) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_imsi = this.isImsiSet();
            boolean that_present_imsi = that.isImsiSet();
            if(this_present_imsi || that_present_imsi) {
                if(!this_present_imsi || !that_present_imsi) {
                    return false;
                }

                if(!this.imsi.equals(that.imsi)) {
                    return false;
                }
            }

            boolean this_present_carrier = this.isCarrierSet();
            boolean that_present_carrier = that.isCarrierSet();
            if(this_present_carrier || that_present_carrier) {
                if(!this_present_carrier || !that_present_carrier) {
                    return false;
                }

                if(!this.carrier.equals(that.carrier)) {
                    return false;
                }
            }

            boolean this_present_mccmnc = this.isMccmncSet();
            boolean that_present_mccmnc = that.isMccmncSet();
            if(this_present_mccmnc || that_present_mccmnc) {
                if(!this_present_mccmnc || !that_present_mccmnc) {
                    return false;
                }

                if(!this.mccmnc.equals(that.mccmnc)) {
                    return false;
                }
            }

            // wifimac, localbt and localgps (ids 22 to 24) also have no member, so these three
            // blocks never run.
            boolean this_present_wifimac = false;
            boolean that_present_wifimac = false;
            if(this_present_wifimac || that_present_wifimac) {
                if(!this_present_wifimac || !that_present_wifimac) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_localbt = false;
            boolean that_present_localbt = false;
            if(this_present_localbt || that_present_localbt) {
                if(!this_present_localbt || !that_present_localbt) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_localgps = false;
            boolean that_present_localgps = false;
            if(this_present_localgps || that_present_localgps) {
                if(!this_present_localgps || !that_present_localgps) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_timezone = this.isTimezoneSet();
            boolean that_present_timezone = that.isTimezoneSet();
            if(this_present_timezone || that_present_timezone) {
                if(!this_present_timezone || !that_present_timezone) {
                    return false;
                }

                if(!this.timezone.equals(that.timezone)) {
                    return false;
                }
            }

            boolean this_present_country = this.isCountrySet();
            boolean that_present_country = that.isCountrySet();
            if(this_present_country || that_present_country) {
                if(!this_present_country || !that_present_country) {
                    return false;
                }

                if(!this.country.equals(that.country)) {
                    return false;
                }
            }

            boolean this_present_network = this.isNetworkSet();
            boolean that_present_network = that.isNetworkSet();
            if(this_present_network || that_present_network) {
                if(!this_present_network || !that_present_network) {
                    return false;
                }

                if(!this.network.equals(that.network)) {
                    return false;
                }
            }

            boolean this_present_ip = this.isIpSet();
            boolean that_present_ip = that.isIpSet();
            if(this_present_ip || that_present_ip) {
                if(!this_present_ip || !that_present_ip) {
                    return false;
                }

                if(!this.ip.equals(that.ip)) {
                    return false;
                }
            }

            // lac, ts, appkey and guid (ids 29 to 32) are likewise fixed absent and never affect
            // equality.
            boolean this_present_lac = false;
            boolean that_present_lac = false;
            if(this_present_lac || that_present_lac) {
                if(!this_present_lac || !that_present_lac) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_ts = false;
            boolean that_present_ts = false;
            if(this_present_ts || that_present_ts) {
                if(!this_present_ts || !that_present_ts) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_appkey = false;
            boolean that_present_appkey = false;
            if(this_present_appkey || that_present_appkey) {
                if(!this_present_appkey || !that_present_appkey) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_guid = false;
            boolean that_present_guid = false;
            if(this_present_guid || that_present_guid) {
                if(!this_present_guid || !that_present_guid) {
                    return false;
                }

                if(!((String)null).equals(null)) {
                    return false;
                }
            }

            boolean this_present_fingerprint = this.isFingerprintSet();
            boolean that_present_fingerprint = that.isFingerprintSet();
            if(this_present_fingerprint || that_present_fingerprint) {
                if(!this_present_fingerprint || !that_present_fingerprint) {
                    return false;
                }

                if(!this.fingerprint.equals(that.fingerprint)) {
                    return false;
                }
            }

            // Reached only when every stored field matched in presence and value, so two fresh
            // DevInfo objects are equal.
            return true;
        }
    }

    /**
     * Mirrors isEqualTo: for each of the 33 ids in order it appends a presence flag and, when the
     * field is present, its value, so objects that isEqualTo accepts hash alike. HashCodeBuilder
     * starts at 17, and on each append it multiplies by 37 and adds the new part, wrapping
     * silently on int overflow.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_devidmd5 = this.isDevidmd5Set();
        // A boolean append adds 0 for true and 1 for false, so presence alone changes the hash.
        // From the start value 17, an unset devidmd5 gives 17*37+1 = 630, and a set one gives
        // 17*37+0 = 629 before its string is added.
        builder.append(present_devidmd5);
        if(present_devidmd5) {
            // The Object append multiplies by 37 again and adds the string's hashCode; the flag
            // guarantees the value is non-null here.
            builder.append(this.devidmd5);
        }

        boolean present_imei = this.isImeiSet();
        builder.append(present_imei);
        if(present_imei) {
            builder.append(this.imei);
        }

        boolean present_mac = this.isMacSet();
        builder.append(present_mac);
        if(present_mac) {
            builder.append(this.mac);
        }

        boolean present_model = this.isModelSet();
        builder.append(present_model);
        if(present_model) {
            builder.append(this.model);
        }

        // Fields without storage still append a false flag, which adds a fixed step to every hash.
        // Removing these lines would change every hash value while equal objects would still hash
        // alike.
        boolean present_device_type = false;
        builder.append(present_device_type);
        if(present_device_type) {
            builder.append((Object)null);
        }

        boolean present_deviceId = this.isDeviceIdSet();
        builder.append(present_deviceId);
        if(present_deviceId) {
            builder.append(this.deviceId);
        }

        boolean present_deviceName = this.isDeviceNameSet();
        builder.append(present_deviceName);
        if(present_deviceName) {
            builder.append(this.deviceName);
        }

        boolean present_isMobile = this.isMobileSet();
        builder.append(present_isMobile);
        if(present_isMobile) {
            builder.append(this.isMobile);
        }

        boolean present_platform = this.isPlatformSet();
        builder.append(present_platform);
        if(present_platform) {
            builder.append(this.platform);
        }

        boolean present_osVersion = this.isOsVersionSet();
        builder.append(present_osVersion);
        if(present_osVersion) {
            builder.append(this.osVersion);
        }

        boolean present_language = this.isLanguageSet();
        builder.append(present_language);
        if(present_language) {
            builder.append(this.language);
        }

        boolean present_resolution = this.isResolutionSet();
        builder.append(present_resolution);
        if(present_resolution) {
            // The nested struct contributes its own hashCode through the Object append.
            builder.append(this.resolution);
        }

        boolean present_cpu = this.isCpuSet();
        builder.append(present_cpu);
        if(present_cpu) {
            builder.append(this.cpu);
        }

        boolean present_device_board = false;
        builder.append(present_device_board);
        if(present_device_board) {
            builder.append((Object)null);
        }

        boolean present_deviceBrand = this.isDeviceBrandSet();
        builder.append(present_deviceBrand);
        if(present_deviceBrand) {
            builder.append(this.deviceBrand);
        }

        boolean present_device_manutime = false;
        builder.append(present_device_manutime);
        if(present_device_manutime) {
            builder.append((Object)null);
        }

        boolean present_deviceManufacturer = this.isDeviceManufacturerSet();
        builder.append(present_deviceManufacturer);
        if(present_deviceManufacturer) {
            builder.append(this.deviceManufacturer);
        }

        boolean present_device_manuid = false;
        builder.append(present_device_manuid);
        if(present_device_manuid) {
            builder.append((Object)null);
        }

        boolean present_imsi = this.isImsiSet();
        builder.append(present_imsi);
        if(present_imsi) {
            builder.append(this.imsi);
        }

        boolean present_carrier = this.isCarrierSet();
        builder.append(present_carrier);
        if(present_carrier) {
            builder.append(this.carrier);
        }

        boolean present_mccmnc = this.isMccmncSet();
        builder.append(present_mccmnc);
        if(present_mccmnc) {
            builder.append(this.mccmnc);
        }

        boolean present_wifimac = false;
        builder.append(present_wifimac);
        if(present_wifimac) {
            builder.append((Object)null);
        }

        boolean present_localbt = false;
        builder.append(present_localbt);
        if(present_localbt) {
            builder.append((Object)null);
        }

        boolean present_localgps = false;
        builder.append(present_localgps);
        if(present_localgps) {
            builder.append((Object)null);
        }

        boolean present_timezone = this.isTimezoneSet();
        builder.append(present_timezone);
        if(present_timezone) {
            builder.append(this.timezone);
        }

        boolean present_country = this.isCountrySet();
        builder.append(present_country);
        if(present_country) {
            builder.append(this.country);
        }

        boolean present_network = this.isNetworkSet();
        builder.append(present_network);
        if(present_network) {
            builder.append(this.network);
        }

        boolean present_ip = this.isIpSet();
        builder.append(present_ip);
        if(present_ip) {
            builder.append(this.ip);
        }

        boolean present_lac = false;
        builder.append(present_lac);
        if(present_lac) {
            builder.append((Object)null);
        }

        boolean present_ts = false;
        builder.append(present_ts);
        if(present_ts) {
            builder.append((Object)null);
        }

        boolean present_appkey = false;
        builder.append(present_appkey);
        if(present_appkey) {
            builder.append((Object)null);
        }

        boolean present_guid = false;
        builder.append(present_guid);
        if(present_guid) {
            builder.append((Object)null);
        }

        boolean present_fingerprint = this.isFingerprintSet();
        builder.append(present_fingerprint);
        if(present_fingerprint) {
            builder.append(this.fingerprint);
        }

        // Returns the running total. Every object with all fields unset gives the same value: 17
        // followed by 33 false appends.
        return builder.toHashCode();
    }

    /**
     * Objects of different classes are ordered by class name. Otherwise the stored fields are
     * compared in id order: an unset field sorts before a set one, and two set values go to
     * TBaseHelper (ResolutionInfo through its own compareTo). Fields without storage are absent on
     * both sides and are left out.
     */
    public int compareTo(DevInfo other) {
        // A null other fails here with NullPointerException. Objects of different classes are
        // ordered by class name, so the field comparison below only ever sees two objects of
        // exactly the same class.
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }

        // Holds the latest per-field result. Any nonzero value returns at once, so lower ids take
        // priority: two objects that differ in imei are ordered by imei, whatever their later
        // fields hold.
        int lastComparison = 0;

        // Boolean ordering puts false before true. If this has devidmd5 unset and other has it
        // set, the result is -1 and this sorts first.
        lastComparison = Boolean.valueOf(this.isDevidmd5Set()).compareTo(other.isDevidmd5Set());
        if(lastComparison != 0) {
            return lastComparison;
        }
        // Both sides have the same presence at this point, so checking this side is enough and
        // other.devidmd5 is non-null too. TBaseHelper orders two strings by String.compareTo; for
        // example "a" against "b" gives a negative value.
        if(this.isDevidmd5Set()) {
            lastComparison = TBaseHelper.compareTo(this.devidmd5, other.devidmd5);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isImeiSet()).compareTo(other.isImeiSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isImeiSet()) {
            lastComparison = TBaseHelper.compareTo(this.imei, other.imei);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isMacSet()).compareTo(other.isMacSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isMacSet()) {
            lastComparison = TBaseHelper.compareTo(this.mac, other.mac);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isModelSet()).compareTo(other.isModelSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isModelSet()) {
            lastComparison = TBaseHelper.compareTo(this.model, other.model);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isDeviceIdSet()).compareTo(other.isDeviceIdSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isDeviceIdSet()) {
            lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isDeviceNameSet()).compareTo(other.isDeviceNameSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isDeviceNameSet()) {
            lastComparison = TBaseHelper.compareTo(this.deviceName, other.deviceName);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isMobileSet()).compareTo(other.isMobileSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isMobileSet()) {
            lastComparison = TBaseHelper.compareTo(this.isMobile, other.isMobile);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isPlatformSet()).compareTo(other.isPlatformSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isPlatformSet()) {
            lastComparison = TBaseHelper.compareTo(this.platform, other.platform);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isOsVersionSet()).compareTo(other.isOsVersionSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isOsVersionSet()) {
            lastComparison = TBaseHelper.compareTo(this.osVersion, other.osVersion);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isLanguageSet()).compareTo(other.isLanguageSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isLanguageSet()) {
            lastComparison = TBaseHelper.compareTo(this.language, other.language);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        // A set resolution sorts after an unset one before its content is examined.
        lastComparison = Boolean.valueOf(this.isResolutionSet()).compareTo(other.isResolutionSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isResolutionSet()) {
            lastComparison = TBaseHelper.compareTo(this.resolution, other.resolution);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isCpuSet()).compareTo(other.isCpuSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isCpuSet()) {
            lastComparison = TBaseHelper.compareTo(this.cpu, other.cpu);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isDeviceBrandSet()).compareTo(other.isDeviceBrandSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isDeviceBrandSet()) {
            lastComparison = TBaseHelper.compareTo(this.deviceBrand, other.deviceBrand);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isDeviceManufacturerSet()).compareTo(other.isDeviceManufacturerSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isDeviceManufacturerSet()) {
            lastComparison = TBaseHelper.compareTo(this.deviceManufacturer, other.deviceManufacturer);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isImsiSet()).compareTo(other.isImsiSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isImsiSet()) {
            lastComparison = TBaseHelper.compareTo(this.imsi, other.imsi);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isCarrierSet()).compareTo(other.isCarrierSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isCarrierSet()) {
            lastComparison = TBaseHelper.compareTo(this.carrier, other.carrier);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isMccmncSet()).compareTo(other.isMccmncSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isMccmncSet()) {
            lastComparison = TBaseHelper.compareTo(this.mccmnc, other.mccmnc);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isTimezoneSet()).compareTo(other.isTimezoneSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isTimezoneSet()) {
            lastComparison = TBaseHelper.compareTo(this.timezone, other.timezone);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isCountrySet()).compareTo(other.isCountrySet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isCountrySet()) {
            lastComparison = TBaseHelper.compareTo(this.country, other.country);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isNetworkSet()).compareTo(other.isNetworkSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isNetworkSet()) {
            lastComparison = TBaseHelper.compareTo(this.network, other.network);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(this.isIpSet()).compareTo(other.isIpSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isIpSet()) {
            lastComparison = TBaseHelper.compareTo(this.ip, other.ip);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        // fingerprint (id 33) is the last key; two objects reach it only when every earlier stored
        // field matched.
        lastComparison = Boolean.valueOf(this.isFingerprintSet()).compareTo(other.isFingerprintSet());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isFingerprintSet()) {
            lastComparison = TBaseHelper.compareTo(this.fingerprint, other.fingerprint);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }

        // Zero is returned only when all 22 stored fields match in presence and every value
        // comparison gave zero.
        return 0;
    }

    /**
     * Any declared id gives its constant, including fields without storage here. An unknown id
     * gives null.
     */
    public DevInfo.Field fieldForId(int fieldId) {
        // Linear scan over the 33 constants; fieldId 12 returns RESOLUTION, while 0 or 34 match
        // nothing.
        for(DevInfo.Field field : DevInfo.Field.values()) {
            if(field.getThriftFieldId() == fieldId) {
                return field;
            }
        }

        return null;
    }

    /**
     * Serves the generic TBase interface. For stored fields it gives the same answer as the null
     * checks used by equals, hashCode and write.
     */
    public boolean isSet(DevInfo.Field field) {
        // Switching on a null field throws NullPointerException. Each of the 22 stored constants
        // routes to its own null check.
        switch(field) {
        case DEVIDMD5:
            return this.isDevidmd5Set();
        case IMEI:
            return this.isImeiSet();
        case MAC:
            return this.isMacSet();
        case MODEL:
            return this.isModelSet();
        case DEVICE_ID:
            return this.isDeviceIdSet();
        case DEVICE_NAME:
            return this.isDeviceNameSet();
        case IS_MOBILE:
            return this.isMobileSet();
        case PLATFORM:
            return this.isPlatformSet();
        case OS_VERSION:
            return this.isOsVersionSet();
        case LANGUAGE:
            return this.isLanguageSet();
        case RESOLUTION:
            return this.isResolutionSet();
        case CPU:
            return this.isCpuSet();
        case DEVICE_BRAND:
            return this.isDeviceBrandSet();
        case DEVICE_MANUFACTURER:
            return this.isDeviceManufacturerSet();
        case IMSI:
            return this.isImsiSet();
        case CARRIER:
            return this.isCarrierSet();
        case MCCMNC:
            return this.isMccmncSet();
        case TIMEZONE:
            return this.isTimezoneSet();
        case COUNTRY:
            return this.isCountrySet();
        case NETWORK:
            return this.isNetworkSet();
        case IP:
            return this.isIpSet();
        case FINGERPRINT:
            return this.isFingerprintSet();
        default:
            // Fields without storage in this struct are never set.
            return false;
        }
    }

    /**
     * Returns the member itself, so for RESOLUTION the caller gets the very ResolutionInfo object
     * this struct holds, and changes made to it show up here. An unset stored field and a field
     * without storage both give null.
     */
    public Object getFieldValue(DevInfo.Field field) {
        switch(field) {
        case DEVIDMD5:
            return this.devidmd5;
        case IMEI:
            return this.imei;
        case MAC:
            return this.mac;
        case MODEL:
            return this.model;
        case DEVICE_ID:
            return this.deviceId;
        case DEVICE_NAME:
            return this.deviceName;
        case IS_MOBILE:
            return this.isMobile;
        case PLATFORM:
            return this.platform;
        case OS_VERSION:
            return this.osVersion;
        case LANGUAGE:
            return this.language;
        case RESOLUTION:
            return this.resolution;
        case CPU:
            return this.cpu;
        case DEVICE_BRAND:
            return this.deviceBrand;
        case DEVICE_MANUFACTURER:
            return this.deviceManufacturer;
        case IMSI:
            return this.imsi;
        case CARRIER:
            return this.carrier;
        case MCCMNC:
            return this.mccmnc;
        case TIMEZONE:
            return this.timezone;
        case COUNTRY:
            return this.country;
        case NETWORK:
            return this.network;
        case IP:
            return this.ip;
        case FINGERPRINT:
            return this.fingerprint;
        // Only the 11 constants without a member reach this branch, since every stored constant
        // has its own case.
        default:
            return null;
        }
    }

    /**
     * A null value unsets the field. Values for fields without storage here are ignored.
     */
    public void setFieldValue(DevInfo.Field field, Object value) {
        // Each stored case casts the value, so a value of the wrong class, such as an Integer for
        // IMEI or a String for RESOLUTION, throws ClassCastException and leaves the member
        // unchanged. A null field throws NullPointerException at the switch.
        switch(field) {
        case DEVIDMD5:
            this.devidmd5 = (String)value;
            break;
        case IMEI:
            this.imei = (String)value;
            break;
        case MAC:
            this.mac = (String)value;
            break;
        case MODEL:
            this.model = (String)value;
            break;
        case DEVICE_ID:
            this.deviceId = (String)value;
            break;
        case DEVICE_NAME:
            this.deviceName = (String)value;
            break;
        case IS_MOBILE:
            this.isMobile = (String)value;
            break;
        case PLATFORM:
            this.platform = (String)value;
            break;
        case OS_VERSION:
            this.osVersion = (String)value;
            break;
        case LANGUAGE:
            this.language = (String)value;
            break;
        case RESOLUTION:
            // The given object is stored by reference, so later changes to it are visible through
            // this struct.
            this.resolution = (ResolutionInfo)value;
            break;
        case CPU:
            this.cpu = (String)value;
            break;
        case DEVICE_BRAND:
            this.deviceBrand = (String)value;
            break;
        case DEVICE_MANUFACTURER:
            this.deviceManufacturer = (String)value;
            break;
        case IMSI:
            this.imsi = (String)value;
            break;
        case CARRIER:
            this.carrier = (String)value;
            break;
        case MCCMNC:
            this.mccmnc = (String)value;
            break;
        case TIMEZONE:
            this.timezone = (String)value;
            break;
        case COUNTRY:
            this.country = (String)value;
            break;
        case NETWORK:
            this.network = (String)value;
            break;
        case IP:
            this.ip = (String)value;
            break;
        case FINGERPRINT:
            this.fingerprint = (String)value;
            break;
        // Constants without storage arrive here without any cast, so a value of any type is
        // accepted and dropped.
        default:
            break;
        }
    }

    /**
     * Strings are immutable and are shared; the nested ResolutionInfo is copied through its own
     * deepCopy, so the copy shares no mutable state with this object.
     */
    public DevInfo deepCopy() {
        // The new object starts with every member null and each line below fills one, so any
        // stored member needs its own line here or the copy would leave it unset.
        DevInfo copy = new DevInfo();
        copy.devidmd5 = this.devidmd5;
        copy.imei = this.imei;
        copy.mac = this.mac;
        copy.model = this.model;
        copy.deviceId = this.deviceId;
        copy.deviceName = this.deviceName;
        copy.isMobile = this.isMobile;
        copy.platform = this.platform;
        copy.osVersion = this.osVersion;
        copy.language = this.language;
        // An unset resolution stays null in the copy rather than becoming an empty struct, so
        // presence is preserved.
        if(this.resolution != null) {
            copy.resolution = this.resolution.deepCopy();
        }
        copy.cpu = this.cpu;
        copy.deviceBrand = this.deviceBrand;
        copy.deviceManufacturer = this.deviceManufacturer;
        copy.imsi = this.imsi;
        copy.carrier = this.carrier;
        copy.mccmnc = this.mccmnc;
        copy.timezone = this.timezone;
        copy.country = this.country;
        copy.network = this.network;
        copy.ip = this.ip;
        copy.fingerprint = this.fingerprint;
        return copy;
    }

    /**
     * After this every isSet call returns false, write() emits only the stop marker, and the
     * object equals a fresh DevInfo.
     */
    public void clear() {
        this.devidmd5 = null;
        this.imei = null;
        this.mac = null;
        this.model = null;
        this.deviceId = null;
        this.deviceName = null;
        this.isMobile = null;
        this.platform = null;
        this.osVersion = null;
        this.language = null;
        this.resolution = null;
        this.cpu = null;
        this.deviceBrand = null;
        this.deviceManufacturer = null;
        this.imsi = null;
        this.carrier = null;
        this.mccmnc = null;
        this.timezone = null;
        this.country = null;
        this.network = null;
        this.ip = null;
        this.fingerprint = null;
    }

    /**
     * Mirrors write(): fields are read in any order until the stop marker. A stored field is
     * taken only with the type of its descriptor (string, or struct for resolution); another
     * type, the fields without storage here and unknown ids are skipped.
     */
    public final void read(TProtocol iprot) throws TException {
        TField field;
        // Members are not cleared first. A field missing from the input keeps whatever value this
        // object already held, so reading into a reused instance without clear() mixes the old and
        // the new values.
        iprot.readStructBegin();
        while(true) {
            // Each iteration reads one field header. A STOP type ends the loop without a
            // readFieldEnd, matching how write() ends with writeFieldStop.
            field = iprot.readFieldBegin();
            if(field.type == TType.STOP) {
                break;
            }

            // Dispatch is by numeric id, not by name. If an id occurs twice in the input, the
            // later value overwrites the earlier one.
            switch(field.id) {
            case 1:
                // A type check guards every read, so a field sent with an unexpected type is
                // skipped whole and the stream stays aligned; for example, id 1 arriving as I32
                // leaves devidmd5 as it was.
                if(field.type == TType.STRING) {
                    this.devidmd5 = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if(field.type == TType.STRING) {
                    this.imei = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                if(field.type == TType.STRING) {
                    this.mac = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if(field.type == TType.STRING) {
                    this.model = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6:
                if(field.type == TType.STRING) {
                    this.deviceId = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7:
                if(field.type == TType.STRING) {
                    this.deviceName = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8:
                if(field.type == TType.STRING) {
                    this.isMobile = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9:
                if(field.type == TType.STRING) {
                    this.platform = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 10:
                if(field.type == TType.STRING) {
                    this.osVersion = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 11:
                if(field.type == TType.STRING) {
                    this.language = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 12:
                if(field.type == TType.STRUCT) {
                    // A new ResolutionInfo is made for each occurrence, replacing any held before,
                    // and it consumes its own struct body up to its own stop marker.
                    this.resolution = new ResolutionInfo();
                    this.resolution.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 13:
                if(field.type == TType.STRING) {
                    this.cpu = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 15:
                if(field.type == TType.STRING) {
                    this.deviceBrand = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 17:
                if(field.type == TType.STRING) {
                    this.deviceManufacturer = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 19:
                if(field.type == TType.STRING) {
                    this.imsi = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 20:
                if(field.type == TType.STRING) {
                    this.carrier = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 21:
                if(field.type == TType.STRING) {
                    this.mccmnc = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 25:
                if(field.type == TType.STRING) {
                    this.timezone = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 26:
                if(field.type == TType.STRING) {
                    this.country = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 27:
                if(field.type == TType.STRING) {
                    this.network = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 28:
                if(field.type == TType.STRING) {
                    this.ip = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 33:
                if(field.type == TType.STRING) {
                    this.fingerprint = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            // Handles unknown ids and the 11 ids without a member (5, 14, 16, 18, 22 to 24 and 29
            // to 32). skip consumes the whole value, including nested structs or containers, so
            // the next readFieldBegin starts at a field header.
            default:
                TProtocolUtil.skip(iprot, field.type);
            }

            // Called for every field, whether read or skipped, to keep the protocol state in step
            // with readFieldBegin.
            iprot.readFieldEnd();
        }

        // Closes the struct opened above. Any TException from the protocol propagates, leaving
        // only the fields before the failing one filled.
        iprot.readStructEnd();
    }

    /**
     * final, so the wire layout cannot change in a subclass. It pairs with read(), which accepts
     * exactly the ids and types written here.
     */
    public final void write(TProtocol oprot) throws TException {
        // Fields are emitted in ascending id order and only when non-null. With every member null
        // the output is just struct begin, stop marker and struct end.
        oprot.writeStructBegin(structDesc);
        if(this.devidmd5 != null) {
            oprot.writeFieldBegin(devidmd5Field);
            oprot.writeString(this.devidmd5);
            oprot.writeFieldEnd();
        }

        if(this.imei != null) {
            oprot.writeFieldBegin(imeiField);
            oprot.writeString(this.imei);
            oprot.writeFieldEnd();
        }

        if(this.mac != null) {
            oprot.writeFieldBegin(macField);
            oprot.writeString(this.mac);
            oprot.writeFieldEnd();
        }

        if(this.model != null) {
            oprot.writeFieldBegin(modelField);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }

        if(this.deviceId != null) {
            oprot.writeFieldBegin(deviceIdField);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }

        if(this.deviceName != null) {
            oprot.writeFieldBegin(deviceNameField);
            oprot.writeString(this.deviceName);
            oprot.writeFieldEnd();
        }

        if(this.isMobile != null) {
            oprot.writeFieldBegin(isMobileField);
            oprot.writeString(this.isMobile);
            oprot.writeFieldEnd();
        }

        if(this.platform != null) {
            oprot.writeFieldBegin(platformField);
            oprot.writeString(this.platform);
            oprot.writeFieldEnd();
        }

        if(this.osVersion != null) {
            oprot.writeFieldBegin(osVersionField);
            oprot.writeString(this.osVersion);
            oprot.writeFieldEnd();
        }

        if(this.language != null) {
            oprot.writeFieldBegin(languageField);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }

        if(this.resolution != null) {
            // The nested struct writes its own begin, fields, stop marker and end between this
            // field's begin and end.
            oprot.writeFieldBegin(resolutionField);
            this.resolution.write(oprot);
            oprot.writeFieldEnd();
        }

        if(this.cpu != null) {
            oprot.writeFieldBegin(cpuField);
            oprot.writeString(this.cpu);
            oprot.writeFieldEnd();
        }

        if(this.deviceBrand != null) {
            oprot.writeFieldBegin(deviceBrandField);
            oprot.writeString(this.deviceBrand);
            oprot.writeFieldEnd();
        }

        if(this.deviceManufacturer != null) {
            oprot.writeFieldBegin(deviceManufacturerField);
            oprot.writeString(this.deviceManufacturer);
            oprot.writeFieldEnd();
        }

        if(this.imsi != null) {
            oprot.writeFieldBegin(imsiField);
            oprot.writeString(this.imsi);
            oprot.writeFieldEnd();
        }

        if(this.carrier != null) {
            oprot.writeFieldBegin(carrierField);
            oprot.writeString(this.carrier);
            oprot.writeFieldEnd();
        }

        if(this.mccmnc != null) {
            oprot.writeFieldBegin(mccmncField);
            oprot.writeString(this.mccmnc);
            oprot.writeFieldEnd();
        }

        if(this.timezone != null) {
            oprot.writeFieldBegin(timezoneField);
            oprot.writeString(this.timezone);
            oprot.writeFieldEnd();
        }

        if(this.country != null) {
            oprot.writeFieldBegin(countryField);
            oprot.writeString(this.country);
            oprot.writeFieldEnd();
        }

        if(this.network != null) {
            oprot.writeFieldBegin(networkField);
            oprot.writeString(this.network);
            oprot.writeFieldEnd();
        }

        if(this.ip != null) {
            oprot.writeFieldBegin(ipField);
            oprot.writeString(this.ip);
            oprot.writeFieldEnd();
        }

        if(this.fingerprint != null) {
            oprot.writeFieldBegin(fingerprintField);
            oprot.writeString(this.fingerprint);
            oprot.writeFieldEnd();
        }

        // The stop marker is what ends the loop in read(); without it a reader would take the
        // following bytes as another field header.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Lists all 33 wire names in id order, separated by ", ", and prints null for an unset member.
     * An empty object prints as "DevInfo(devidmd5:null, imei:null," and so on up to
     * "fingerprint:null)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DevInfo(");
        sb.append("devidmd5:");
        if(this.devidmd5 == null) {
            sb.append("null");
        } else {
            sb.append(this.devidmd5);
        }

        sb.append(", ");
        sb.append("imei:");
        if(this.imei == null) {
            sb.append("null");
        } else {
            sb.append(this.imei);
        }

        sb.append(", ");
        sb.append("mac:");
        if(this.mac == null) {
            sb.append("null");
        } else {
            sb.append(this.mac);
        }

        sb.append(", ");
        sb.append("model:");
        if(this.model == null) {
            sb.append("null");
        } else {
            sb.append(this.model);
        }

        sb.append(", ");
        // Fields without storage print a fixed null, so the text always shows every schema name
        // even though no value can appear there.
        sb.append("device_type:");
        sb.append("null");

        sb.append(", ");
        sb.append("device_id:");
        if(this.deviceId == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceId);
        }

        sb.append(", ");
        sb.append("device_name:");
        if(this.deviceName == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceName);
        }

        sb.append(", ");
        sb.append("is_mobile:");
        if(this.isMobile == null) {
            sb.append("null");
        } else {
            sb.append(this.isMobile);
        }

        sb.append(", ");
        sb.append("platform:");
        if(this.platform == null) {
            sb.append("null");
        } else {
            sb.append(this.platform);
        }

        sb.append(", ");
        sb.append("os_version:");
        if(this.osVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.osVersion);
        }

        sb.append(", ");
        sb.append("language:");
        if(this.language == null) {
            sb.append("null");
        } else {
            sb.append(this.language);
        }

        sb.append(", ");
        sb.append("resolution:");
        if(this.resolution == null) {
            sb.append("null");
        } else {
            // The nested struct is appended through its own toString.
            sb.append(this.resolution);
        }

        sb.append(", ");
        sb.append("cpu:");
        if(this.cpu == null) {
            sb.append("null");
        } else {
            sb.append(this.cpu);
        }

        sb.append(", ");
        sb.append("device_board:");
        sb.append("null");

        sb.append(", ");
        sb.append("device_brand:");
        if(this.deviceBrand == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceBrand);
        }

        sb.append(", ");
        sb.append("device_manutime:");
        sb.append("null");

        sb.append(", ");
        sb.append("device_manufacturer:");
        if(this.deviceManufacturer == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceManufacturer);
        }

        sb.append(", ");
        sb.append("device_manuid:");
        sb.append("null");

        sb.append(", ");
        sb.append("imsi:");
        if(this.imsi == null) {
            sb.append("null");
        } else {
            sb.append(this.imsi);
        }

        sb.append(", ");
        sb.append("carrier:");
        if(this.carrier == null) {
            sb.append("null");
        } else {
            sb.append(this.carrier);
        }

        sb.append(", ");
        sb.append("mccmnc:");
        if(this.mccmnc == null) {
            sb.append("null");
        } else {
            sb.append(this.mccmnc);
        }

        sb.append(", ");
        sb.append("wifimac:");
        sb.append("null");

        sb.append(", ");
        sb.append("localbt:");
        sb.append("null");

        sb.append(", ");
        sb.append("localgps:");
        sb.append("null");

        sb.append(", ");
        sb.append("timezone:");
        if(this.timezone == null) {
            sb.append("null");
        } else {
            sb.append(this.timezone);
        }

        sb.append(", ");
        sb.append("country:");
        if(this.country == null) {
            sb.append("null");
        } else {
            sb.append(this.country);
        }

        sb.append(", ");
        sb.append("network:");
        if(this.network == null) {
            sb.append("null");
        } else {
            sb.append(this.network);
        }

        sb.append(", ");
        sb.append("ip:");
        if(this.ip == null) {
            sb.append("null");
        } else {
            sb.append(this.ip);
        }

        sb.append(", ");
        sb.append("lac:");
        sb.append("null");

        sb.append(", ");
        sb.append("ts:");
        sb.append("null");

        sb.append(", ");
        sb.append("appkey:");
        sb.append("null");

        sb.append(", ");
        sb.append("guid:");
        sb.append("null");

        sb.append(", ");
        sb.append("fingerprint:");
        if(this.fingerprint == null) {
            sb.append("null");
        } else {
            sb.append(this.fingerprint);
        }

        sb.append(")");
        return sb.toString();
    }

    static {
        // Builds metadata for all 33 schema fields, including the ones this class does not store.
        Map<Field, FieldMetaData> tmpMap = new EnumMap<Field, FieldMetaData>(Field.class);
        // EnumMap keeps entries in enum declaration order, which is id order here. Every entry has
        // DEFAULT requirement, and read() performs no required-field check.
        tmpMap.put(DevInfo.Field.DEVIDMD5, new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.IMEI, new FieldMetaData("imei", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.MAC, new FieldMetaData("mac", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.MODEL, new FieldMetaData("model", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_TYPE, new FieldMetaData("device_type", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_ID, new FieldMetaData("device_id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_NAME, new FieldMetaData("device_name", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.IS_MOBILE, new FieldMetaData("is_mobile", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.PLATFORM, new FieldMetaData("platform", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.OS_VERSION, new FieldMetaData("os_version", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.LANGUAGE, new FieldMetaData("language", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        // resolution is described with StructMetaData naming ResolutionInfo, so metadata consumers
        // can follow it to the nested type's own map.
        tmpMap.put(DevInfo.Field.RESOLUTION, new FieldMetaData("resolution", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, ResolutionInfo.class)));
        tmpMap.put(DevInfo.Field.CPU, new FieldMetaData("cpu", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_BOARD, new FieldMetaData("device_board", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_BRAND, new FieldMetaData("device_brand", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_MANUTIME, new FieldMetaData("device_manutime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_MANUFACTURER, new FieldMetaData("device_manufacturer", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.DEVICE_MANUID, new FieldMetaData("device_manuid", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.IMSI, new FieldMetaData("imsi", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.CARRIER, new FieldMetaData("carrier", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.MCCMNC, new FieldMetaData("mccmnc", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.WIFIMAC, new FieldMetaData("wifimac", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.LOCALBT, new FieldMetaData("localbt", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.LOCALGPS, new FieldMetaData("localgps", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.TIMEZONE, new FieldMetaData("timezone", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.COUNTRY, new FieldMetaData("country", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.NETWORK, new FieldMetaData("network", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.IP, new FieldMetaData("ip", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.LAC, new FieldMetaData("lac", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.TS, new FieldMetaData("ts", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.GUID, new FieldMetaData("guid", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(DevInfo.Field.FINGERPRINT, new FieldMetaData("fingerprint", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        // Wrapping makes the shared map read-only for any caller that obtains it.
        fieldMetaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under DevInfo.class in Thrift's global metadata registry; this runs
        // once, when the class is initialised.
        FieldMetaData.addStructMetaDataMap(DevInfo.class, fieldMetaDataMap);
    }

    /**
     * Constants are declared in id order from 1 to 33 with no gaps, so the order of values(), the
     * iteration order of EnumMap and the id order all coincide.
     */
    public static enum Field implements TFieldIdEnum {
        DEVIDMD5((short)1, "devidmd5"),
        IMEI((short)2, "imei"),
        MAC((short)3, "mac"),
        MODEL((short)4, "model"),
        /**
         * DEVICE_TYPE has a constant, a descriptor and metadata but no member, so it can be named
         * through the TBase interface yet never holds a value.
         */
        DEVICE_TYPE((short)5, "device_type"),
        DEVICE_ID((short)6, "device_id"),
        DEVICE_NAME((short)7, "device_name"),
        IS_MOBILE((short)8, "is_mobile"),
        PLATFORM((short)9, "platform"),
        OS_VERSION((short)10, "os_version"),
        LANGUAGE((short)11, "language"),
        RESOLUTION((short)12, "resolution"),
        CPU((short)13, "cpu"),
        DEVICE_BOARD((short)14, "device_board"),
        DEVICE_BRAND((short)15, "device_brand"),
        DEVICE_MANUTIME((short)16, "device_manutime"),
        DEVICE_MANUFACTURER((short)17, "device_manufacturer"),
        DEVICE_MANUID((short)18, "device_manuid"),
        IMSI((short)19, "imsi"),
        CARRIER((short)20, "carrier"),
        MCCMNC((short)21, "mccmnc"),
        WIFIMAC((short)22, "wifimac"),
        LOCALBT((short)23, "localbt"),
        LOCALGPS((short)24, "localgps"),
        TIMEZONE((short)25, "timezone"),
        COUNTRY((short)26, "country"),
        NETWORK((short)27, "network"),
        IP((short)28, "ip"),
        LAC((short)29, "lac"),
        TS((short)30, "ts"),
        APPKEY((short)31, "appkey"),
        GUID((short)32, "guid"),
        FINGERPRINT((short)33, "fingerprint");
        /**
         * Maps each wire name to its constant. All 33 names are distinct, so no entry is
         * overwritten.
         */
        private static final Map<String, DevInfo.Field> nameToField;
        /**
         * The wire id returned by getThriftFieldId and matched by fieldForId.
         */
        private final short fieldId;
        /**
         * Equal to the wire name of the TField descriptor with the same id.
         */
        private final String fieldName;

        /**
         * Both the id and the name are kept. The id is what identifies the field on the wire.
         */
        private Field(short fieldId, String fieldName) {
            this.fieldId = fieldId;
            this.fieldName = fieldName;
        }

        /**
         * Required by TFieldIdEnum; it returns the same id as the matching TField descriptor.
         */
        public short getThriftFieldId() {
            return this.fieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // An enum's static block runs after all of its constants are constructed, so
            // EnumSet.allOf sees all 33 and their fieldName values are already set.
            nameToField = new HashMap<>();
            for (DevInfo.Field field : EnumSet.allOf(DevInfo.Field.class)) {
                nameToField.put(field.fieldName, field);
            }

        }
    }
}
