/*
 * Carries two optional strings, resCode and resMsg, as a Thrift struct with wire ids 1 and 2, and
 * moves them through a TProtocol with read and write as mirror images. A field is set exactly when
 * its member is non-null. No other state is kept, so equals, hashCode, compareTo, write and
 * toString look only at the two references. The static block registers the field metadata with
 * Thrift's global registry when the class loads.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implements TBase, so generic Thrift code can reach both fields through ResInfoField constants,
 * and callers can also assign the public members directly.
 */
public class ResInfo implements Serializable, Cloneable, TBase<ResInfo, ResInfo.ResInfoField> {
    private static final TStruct STRUCT_DESC = new TStruct("ResInfo");

    /**
     * Field ids 1 and 2 must stay aligned with ResInfoField and the schema.
     */
    private static final TField RES_CODE_FIELD_DESC = new TField("resCode", TType.STRING, (short) 1);
    private static final TField RES_MSG_FIELD_DESC = new TField("resMsg", TType.STRING, (short) 2);
    /**
     * Public and nullable; null is the only marker of an unset field, so assigning null drops the
     * field from the next write.
     */
    public String resCode;
    public String resMsg;

    /**
     * The set of fields this struct contains.
     */
    public enum ResInfoField implements TFieldIdEnum {
        RES_CODE((short) 1, "resCode"),
        RES_MSG((short) 2, "resMsg");

        /**
         * Maps "resCode" and "resMsg" to their constants, and is filled once by the static block
         * below.
         */
        private static final Map<String, ResInfoField> BY_NAME = new HashMap<String, ResInfoField>();

        static {
            for (ResInfoField field : EnumSet.allOf(ResInfoField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        ResInfoField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Written once by the static block, and the same unmodifiable map is registered in
     * FieldMetaData for ResInfo.class.
     */
    private static Map<ResInfoField, FieldMetaData> metaDataMap;

    static {
        // Both fields are registered with Thrift's default requirement and published as an
        // unmodifiable map for ResInfo.class.
        Map<ResInfoField, FieldMetaData> map =
                new EnumMap<ResInfoField, FieldMetaData>(ResInfoField.class);
        map.put(ResInfoField.RES_CODE, new FieldMetaData("resCode", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(ResInfoField.RES_MSG, new FieldMetaData("resMsg", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(ResInfo.class, metaDataMap);
    }

    /**
     * Returns true if field resCode is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetResCode() {
        return this.resCode != null;
    }

    /**
     * Returns true if field resMsg is set (has been assigned a value) and false
     * otherwise
     */
    private boolean isSetResMsg() {
        return this.resMsg != null;
    }

    /**
     * Objects that are not a ResInfo give false, and ResInfo objects go to isEqualTo.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ResInfo) {
            return isEqualTo((ResInfo) that);
        }
        return false;
    }

    /**
     * Public and null-tolerant, so a caller holding a typed reference can skip the instanceof
     * test. Each field must be absent on both sides or present and equal on both. Example: resCode
     * "0" against null fails at the presence check, before resMsg is looked at.
     */
    public final boolean isEqualTo(ResInfo that) {
        if (that == null) {
            return false;
        }

        boolean this_present_resCode = this.isSetResCode();
        boolean that_present_resCode = that.isSetResCode();
        if (this_present_resCode || that_present_resCode) {
            if (!(this_present_resCode && that_present_resCode)) {
                return false;
            }
            if (!this.resCode.equals(that.resCode)) {
                return false;
            }
        }

        boolean this_present_resMsg = this.isSetResMsg();
        boolean that_present_resMsg = that.isSetResMsg();
        if (this_present_resMsg || that_present_resMsg) {
            if (!(this_present_resMsg && that_present_resMsg)) {
                return false;
            }
            if (!this.resMsg.equals(that.resMsg)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resCode = isSetResCode();
        // Presence flags are appended before values, mirroring isEqualTo, so equal instances hash
        // alike, and a null field and a set field already differ in their flag.
        builder.append(present_resCode);
        if (present_resCode) {
            builder.append(this.resCode);
        }

        boolean present_resMsg = isSetResMsg();
        builder.append(present_resMsg);
        if (present_resMsg) {
            builder.append(this.resMsg);
        }

        return builder.toHashCode();
    }

    @Override
    public ResInfoField fieldForId(int fieldId) {
        // Only ids 1 and 2 are known; any other id, e.g. 3, returns null.
        for (ResInfoField field : ResInfoField.values()) {
            if (field.getThriftFieldId() == fieldId) {
                return field;
            }
        }
        return null;
    }

    @Override
    public boolean isSet(ResInfoField field) {
        // A null field makes the switch throw NullPointerException.
        switch (field) {
            case RES_CODE:
                return isSetResCode();
            case RES_MSG:
                return isSetResMsg();
            default:
                return false;
        }
    }

    @Override
    public Object getFieldValue(ResInfoField field) {
        // Returns the member itself, so an unset field reads as null.
        switch (field) {
            case RES_CODE:
                return this.resCode;
            case RES_MSG:
                return this.resMsg;
            default:
                return null;
        }
    }

    /**
     * A null value unsets the field.
     */
    @Override
    public void setFieldValue(ResInfoField field, Object value) {
        // A value that is not a String throws ClassCastException from the cast.
        switch (field) {
            case RES_CODE:
                this.resCode = (String) value;
                break;
            case RES_MSG:
                this.resMsg = (String) value;
                break;
            default:
                break;
        }
    }

    /**
     * Strings are immutable, so copying the references gives an independent copy.
     */
    @Override
    public ResInfo deepCopy() {
        ResInfo copy = new ResInfo();
        copy.resCode = this.resCode;
        copy.resMsg = this.resMsg;
        return copy;
    }

    @Override
    public void clear() {
        // Leaves both fields unset, the same state as a new ResInfo.
        this.resCode = null;
        this.resMsg = null;
    }

    /**
     * Orders by field id: an unset field sorts before a set one, and set values compare as
     * strings.
     */
    @Override
    public int compareTo(ResInfo other) {
        // A null other throws NullPointerException here. Example: resCode "A" against "B" returns
        // a negative result before resMsg is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = TBaseHelper.compareTo(isSetResCode(), other.isSetResCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResCode()) {
            lastComparison = TBaseHelper.compareTo(this.resCode, other.resCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetResMsg(), other.isSetResMsg());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResMsg()) {
            lastComparison = TBaseHelper.compareTo(this.resMsg, other.resMsg);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads the fields in any order until the stop marker. A field with an unknown id, or with a
     * type other than STRING, is skipped and leaves the member as it was.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        // Values already held survive when the input leaves out their field, because read never
        // clears first.
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // Stops at the marker that write puts at the end of every struct.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1: // RES_CODE
                    if (field.type == TType.STRING) {
                        this.resCode = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // RES_MSG
                    if (field.type == TType.STRING) {
                        this.resMsg = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Consumes the value of any id other than 1 or 2, so the next readFieldBegin
                    // starts at a field boundary.
                    TProtocolUtil.skip(iprot, field.type);
            }
            // Paired with every readFieldBegin, skipped fields included.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Each field is written only when non-null, so an unset value is left off the wire rather
     * than sent empty.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        // Fields go out in id order, resCode before resMsg, so a new ResInfo writes only the stop
        // marker.
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.resCode != null) {
            oprot.writeFieldBegin(RES_CODE_FIELD_DESC);
            oprot.writeString(this.resCode);
            oprot.writeFieldEnd();
        }
        if (this.resMsg != null) {
            oprot.writeFieldBegin(RES_MSG_FIELD_DESC);
            oprot.writeString(this.resMsg);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Example: with resCode "200" and resMsg unset, this prints ResInfo(resCode:200,
        // resMsg:null), so a null field and the text "null" print the same.
        StringBuilder sb = new StringBuilder("ResInfo(");

        sb.append("resCode:");
        if (this.resCode == null) {
            sb.append("null");
        } else {
            sb.append(this.resCode);
        }
        sb.append(", ");
        sb.append("resMsg:");
        if (this.resMsg == null) {
            sb.append("null");
        } else {
            sb.append(this.resMsg);
        }
        sb.append(")");
        return sb.toString();
    }
}
