/*
 * Reply listing the user's saved delivery addresses. Each entry carries contact details, the
 * Province, City and District objects, and a free-text address line. Every field is read-only and
 * is filled from the parsed reply.
 */
package com.eltalin.xys.model.entry;

import com.eltalin.xys.entry.City;
import com.eltalin.xys.entry.District;
import com.eltalin.xys.entry.Province;

import java.io.Serializable;
import java.util.List;

public class AddressQueryResult extends StatusResult {
    private List<AddressQuery> data;

    public List<AddressQuery> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be written into an Intent extra or Bundle. That works only if
     * the nested Province, City and District can be serialized too.
     */
    public static class AddressQuery implements Serializable {
        private String consignee;
        private String tel;
        private Province province;
        private City city;
        private District district;
        private String address;
        /**
         * The int key for this address; the other fields carry no identity of their own.
         */
        private int addressId;
        /**
         * Kept as a plain int, not a boolean, so callers must compare its value themselves.
         */
        private int default1;

        public String getConsignee() {
            return consignee;
        }

        public String getTel() {
            return tel;
        }

        public Province getProvince() {
            return province;
        }

        public City getCity() {
            return city;
        }

        public District getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public int getAddressId() {
            return addressId;
        }

        public int getDefault1() {
            return default1;
        }
    }
}
