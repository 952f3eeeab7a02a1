/*
 * Holds a product detail response as plain data: a top-level code and msg with one DataBean, which
 * carries the product's text fields and a list of Suppliers, each with its own list of
 * CloudWareHouseGoodsList entries. Each field has a getter/setter pair that stores or returns the
 * value unchanged, with no validation or copying. The one derived value is
 * DataBean.getValidityDate, which walks suppliers[0] then cloudWarehouseGoodsList[0] and reads
 * validity_period, returning "" whenever a step along that path is null or empty. The nested
 * classes are static, so each can be built on its own without an enclosing instance.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Outer wrapper; data stays null until setData is called, so callers that reach into getData()
 * must check it before using the product fields.
 */
public class ProductNewStandradDetail {

    /**
     * Defaults to 0 when never set; this class attaches no meaning to any particular value.
     */
    private int code;
    private String msg;
    /**
     * A single product record, not a list, unlike TxNoteBean's data field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All product attributes are kept as Strings, including ones holding prices and counts, so no
     * numeric parsing or formatting happens here and a value such as "12.50" comes back exactly as
     * it was set.
     */
    public static class DataBean {
        /**
         * Each String field starts as null and its getter returns that null rather than a default,
         * so display code has to supply its own fallback; getValidityDate is the only accessor
         * here that substitutes "".
         */
        private String goods_name;
        private String common_name;
        private String brand_name;
        private String prescription_type;
        private String area_group_names;
        private String produce_business;
        private String main_functions;
        private String dosage;
        private String drug_adrs;
        private String drug_taboo;
        private String drug_note;
        private String approval_number;
        private String goods_image;
        private String goods_atlas;
        private String use_method;
        private String use_number;
        private String drug_number;
        /**
         * format and the four format_* fields below are independent Strings; nothing in this class
         * combines them or keeps them consistent with one another.
         */
        private String format;
        private String format_dosage_measure;
        private String format_dosage_unit;
        private String format_warp_measure;
        private String format_warp_unit;
        /**
         * reference_price, look_price_status and sell_price also exist on the nested supplier or
         * warehouse types (look_price_status there as an int, here as a String), and this class
         * never copies or reconciles values between the levels.
         */
        private String reference_price;
        private String look_price_status;
        private String sell_price;
        /**
         * Like the price fields, sell_number is a String, so any arithmetic on it needs an
         * explicit parse by the caller, which then has to handle null and non-numeric text.
         */
        private String sell_unit;
        private String sell_number;
        /**
         * Null until setSuppliers is called or the response fills it; getValidityDate treats null
         * as an empty list.
         */
        private List<Suppliers> suppliers;

        // Validity period of the first supplier's first warehouse entry, or "" if none
        public String getValidityDate() {
            // A missing supplier list or a missing warehouse list on the first supplier is
            // treated as empty and falls back to "".
            if (getSuppliers() != null && getSuppliers().size() > 0) {
                // Only index 0 is read, and later suppliers are ignored even when the first has no
                // warehouse entries: suppliers = [A with an empty list, B with one entry] yields
                // "".
                Suppliers suppliers = getSuppliers().get(0);
                if (suppliers.getCloudWarehouseGoodsList() != null
                        && suppliers.getCloudWarehouseGoodsList().size() > 0) {
                    // The entry's validity_period is returned unchanged, so the result can still
                    // be null if that field was never set, even though the empty-list paths return
                    // "".
                    return suppliers.getCloudWarehouseGoodsList().get(0).getValidity_period();
                }
            }
            // Reached both for a missing supplier list and for a first supplier without warehouse
            // entries, so callers cannot tell these cases apart from an entry whose
            // validity_period is itself "".
            return "";
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCommon_name() {
            return common_name;
        }

        public void setCommon_name(String common_name) {
            this.common_name = common_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(String prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getArea_group_names() {
            return area_group_names;
        }

        public void setArea_group_names(String area_group_names) {
            this.area_group_names = area_group_names;
        }

        public String getProduce_business() {
            return produce_business;
        }

        public void setProduce_business(String produce_business) {
            this.produce_business = produce_business;
        }

        public String getMain_functions() {
            return main_functions;
        }

        public void setMain_functions(String main_functions) {
            this.main_functions = main_functions;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDrug_adrs() {
            return drug_adrs;
        }

        public void setDrug_adrs(String drug_adrs) {
            this.drug_adrs = drug_adrs;
        }

        public String getDrug_taboo() {
            return drug_taboo;
        }

        public void setDrug_taboo(String drug_taboo) {
            this.drug_taboo = drug_taboo;
        }

        public String getDrug_note() {
            return drug_note;
        }

        public void setDrug_note(String drug_note) {
            this.drug_note = drug_note;
        }

        public String getApproval_number() {
            return approval_number;
        }

        public void setApproval_number(String approval_number) {
            this.approval_number = approval_number;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_atlas() {
            return goods_atlas;
        }

        public void setGoods_atlas(String goods_atlas) {
            this.goods_atlas = goods_atlas;
        }

        public String getUse_method() {
            return use_method;
        }

        public void setUse_method(String use_method) {
            this.use_method = use_method;
        }

        public String getUse_number() {
            return use_number;
        }

        public void setUse_number(String use_number) {
            this.use_number = use_number;
        }

        public String getDrug_number() {
            return drug_number;
        }

        public void setDrug_number(String drug_number) {
            this.drug_number = drug_number;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getFormat_dosage_measure() {
            return format_dosage_measure;
        }

        public void setFormat_dosage_measure(String format_dosage_measure) {
            this.format_dosage_measure = format_dosage_measure;
        }

        public String getFormat_dosage_unit() {
            return format_dosage_unit;
        }

        public void setFormat_dosage_unit(String format_dosage_unit) {
            this.format_dosage_unit = format_dosage_unit;
        }

        public String getFormat_warp_measure() {
            return format_warp_measure;
        }

        public void setFormat_warp_measure(String format_warp_measure) {
            this.format_warp_measure = format_warp_measure;
        }

        public String getFormat_warp_unit() {
            return format_warp_unit;
        }

        public void setFormat_warp_unit(String format_warp_unit) {
            this.format_warp_unit = format_warp_unit;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getLook_price_status() {
            return look_price_status;
        }

        public void setLook_price_status(String look_price_status) {
            this.look_price_status = look_price_status;
        }

        public String getReference_price() {
            return reference_price;
        }

        public void setReference_price(String reference_price) {
            this.reference_price = reference_price;
        }

        public String getSell_unit() {
            return sell_unit;
        }

        public void setSell_unit(String sell_unit) {
            this.sell_unit = sell_unit;
        }

        public String getSell_number() {
            return sell_number;
        }

        public void setSell_number(String sell_number) {
            this.sell_number = sell_number;
        }

        /**
         * Returns the stored list itself, so entries a caller adds or removes through it change
         * what getValidityDate sees on its next call.
         */
        public List<Suppliers> getSuppliers() {
            return suppliers;
        }

        /**
         * Keeps the reference passed in; a null or empty argument puts getValidityDate back on its
         * "" fallback.
         */
        public void setSuppliers(List<Suppliers> suppliers) {
            this.suppliers = suppliers;
        }

        /**
         * One supplier entry: four general Strings, then nine groups that each repeat the same
         * _name, _code and _image suffix pattern under a different prefix, and finally the
         * warehouse list.
         */
        public static class Suppliers {
            private String warehouses_source;
            /**
             * sell_price and brand_name here are separate from the DataBean fields of the same
             * names; setting one never changes the other.
             */
            private String sell_price;
            private String brand_name;
            private String shop_name;
            /**
             * In the yyzz group the code field is declared before name while the getters list name
             * first; declaration order has no effect on the accessors.
             */
            private String yyzz_code;
            private String yyzz_name;
            private String yyzz_image;
            private String ypjyxkz_code;
            private String ypjyxkz_name;
            private String ypjyxkz_image;
            private String zyqxjybapz_name;
            private String zyqxjybapz_code;
            /**
             * Each _image field is a plain String like its _name and _code siblings; this class
             * does not load, check or format it.
             */
            private String zyqxjybapz_image;
            private String zyyszczgz_name;
            private String zyyszczgz_code;
            private String zyyszczgz_image;
            private String ypjysqz_name;
            private String ypjysqz_code;
            private String ypjysqz_image;
            private String ypjyzlxkz_name;
            private String ypjyzlxkz_code;
            private String ypjyzlxkz_image;
            private String ylqxjyxkz_name;
            private String ylqxjyxkz_code;
            private String ylqxjyxkz_image;
            private String spjyxkz_name;
            private String spjyxkz_code;
            private String spjyxkz_image;
            private String qtzz_name;
            private String qtzz_code;
            private String qtzz_image;
            /**
             * Read by getValidityDate, which only looks at element 0 and treats a null list as
             * empty.
             */
            private List<CloudWareHouseGoodsList> cloudWarehouseGoodsList;

            public String getWarehouses_source() {
                return warehouses_source;
            }

            public void setWarehouses_source(String warehouses_source) {
                this.warehouses_source = warehouses_source;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getYyzz_name() {
                return yyzz_name;
            }

            public void setYyzz_name(String yyzz_name) {
                this.yyzz_name = yyzz_name;
            }

            public String getYyzz_code() {
                return yyzz_code;
            }

            public void setYyzz_code(String yyzz_code) {
                this.yyzz_code = yyzz_code;
            }

            public String getYyzz_image() {
                return yyzz_image;
            }

            public void setYyzz_image(String yyzz_image) {
                this.yyzz_image = yyzz_image;
            }

            public String getYpjyxkz_name() {
                return ypjyxkz_name;
            }

            public void setYpjyxkz_name(String ypjyxkz_name) {
                this.ypjyxkz_name = ypjyxkz_name;
            }

            public String getYpjyxkz_code() {
                return ypjyxkz_code;
            }

            public void setYpjyxkz_code(String ypjyxkz_code) {
                this.ypjyxkz_code = ypjyxkz_code;
            }

            public String getYpjyxkz_image() {
                return ypjyxkz_image;
            }

            public void setYpjyxkz_image(String ypjyxkz_image) {
                this.ypjyxkz_image = ypjyxkz_image;
            }

            public String getZyyszczgz_name() {
                return zyyszczgz_name;
            }

            public void setZyyszczgz_name(String zyyszczgz_name) {
                this.zyyszczgz_name = zyyszczgz_name;
            }

            public String getZyyszczgz_code() {
                return zyyszczgz_code;
            }

            public void setZyyszczgz_code(String zyyszczgz_code) {
                this.zyyszczgz_code = zyyszczgz_code;
            }

            public String getZyyszczgz_image() {
                return zyyszczgz_image;
            }

            public void setZyyszczgz_image(String zyyszczgz_image) {
                this.zyyszczgz_image = zyyszczgz_image;
            }

            public String getYpjysqz_name() {
                return ypjysqz_name;
            }

            public void setYpjysqz_name(String ypjysqz_name) {
                this.ypjysqz_name = ypjysqz_name;
            }

            public String getYpjysqz_code() {
                return ypjysqz_code;
            }

            public void setYpjysqz_code(String ypjysqz_code) {
                this.ypjysqz_code = ypjysqz_code;
            }

            public String getYpjysqz_image() {
                return ypjysqz_image;
            }

            public void setYpjysqz_image(String ypjysqz_image) {
                this.ypjysqz_image = ypjysqz_image;
            }

            public String getYpjyzlxkz_name() {
                return ypjyzlxkz_name;
            }

            public void setYpjyzlxkz_name(String ypjyzlxkz_name) {
                this.ypjyzlxkz_name = ypjyzlxkz_name;
            }

            public String getYpjyzlxkz_code() {
                return ypjyzlxkz_code;
            }

            public void setYpjyzlxkz_code(String ypjyzlxkz_code) {
                this.ypjyzlxkz_code = ypjyzlxkz_code;
            }

            public String getYpjyzlxkz_image() {
                return ypjyzlxkz_image;
            }

            public void setYpjyzlxkz_image(String ypjyzlxkz_image) {
                this.ypjyzlxkz_image = ypjyzlxkz_image;
            }

            public String getYlqxjyxkz_name() {
                return ylqxjyxkz_name;
            }

            public void setYlqxjyxkz_name(String ylqxjyxkz_name) {
                this.ylqxjyxkz_name = ylqxjyxkz_name;
            }

            public String getYlqxjyxkz_code() {
                return ylqxjyxkz_code;
            }

            public void setYlqxjyxkz_code(String ylqxjyxkz_code) {
                this.ylqxjyxkz_code = ylqxjyxkz_code;
            }

            public String getYlqxjyxkz_image() {
                return ylqxjyxkz_image;
            }

            public void setYlqxjyxkz_image(String ylqxjyxkz_image) {
                this.ylqxjyxkz_image = ylqxjyxkz_image;
            }

            public String getSpjyxkz_name() {
                return spjyxkz_name;
            }

            public void setSpjyxkz_name(String spjyxkz_name) {
                this.spjyxkz_name = spjyxkz_name;
            }

            public String getSpjyxkz_code() {
                return spjyxkz_code;
            }

            public void setSpjyxkz_code(String spjyxkz_code) {
                this.spjyxkz_code = spjyxkz_code;
            }

            public String getSpjyxkz_image() {
                return spjyxkz_image;
            }

            public void setSpjyxkz_image(String spjyxkz_image) {
                this.spjyxkz_image = spjyxkz_image;
            }

            public String getZyqxjybapz_name() {
                return zyqxjybapz_name;
            }

            public void setZyqxjybapz_name(String zyqxjybapz_name) {
                this.zyqxjybapz_name = zyqxjybapz_name;
            }

            public String getZyqxjybapz_code() {
                return zyqxjybapz_code;
            }

            public void setZyqxjybapz_code(String zyqxjybapz_code) {
                this.zyqxjybapz_code = zyqxjybapz_code;
            }

            public String getZyqxjybapz_image() {
                return zyqxjybapz_image;
            }

            public void setZyqxjybapz_image(String zyqxjybapz_image) {
                this.zyqxjybapz_image = zyqxjybapz_image;
            }

            public String getQtzz_name() {
                return qtzz_name;
            }

            public void setQtzz_name(String qtzz_name) {
                this.qtzz_name = qtzz_name;
            }

            public String getQtzz_code() {
                return qtzz_code;
            }

            public void setQtzz_code(String qtzz_code) {
                this.qtzz_code = qtzz_code;
            }

            public String getQtzz_image() {
                return qtzz_image;
            }

            public void setQtzz_image(String qtzz_image) {
                this.qtzz_image = qtzz_image;
            }

            /**
             * Returns the stored list rather than a copy, so edits made through it are visible to
             * getValidityDate when this supplier is first in the list.
             */
            public List<CloudWareHouseGoodsList> getCloudWarehouseGoodsList() {
                return cloudWarehouseGoodsList;
            }

            /**
             * Stores the reference given; passing null or an empty list both make getValidityDate
             * return "" when this supplier is first.
             */
            public void setCloudWarehouseGoodsList(List<CloudWareHouseGoodsList> cloudWarehouseGoodsList) {
                this.cloudWarehouseGoodsList = cloudWarehouseGoodsList;
            }

            /**
             * One warehouse line under a supplier; unlike the outer types, several fields here are
             * ints, which default to 0 instead of null, so a 0 id, stock_num or status cannot be
             * told apart from an unset one.
             */
            public static class CloudWareHouseGoodsList {

                private int id;
                private int warehouses_remedy_id;
                private String erp_goods_id;
                /**
                 * validity_period is the only field of this class that getValidityDate reads.
                 */
                private String validity_period;
                private String product_lots;
                private int stock_num;
                private int sales;
                private int status;
                /**
                 * Prices stay Strings here too, while stock_num and sales beside them are ints.
                 */
                private String supply_price;
                private String reference_price;
                /**
                 * An int here, whereas DataBean.look_price_status is a String, so comparing the
                 * two needs a conversion on one side.
                 */
                private int look_price_status;
                private int using_member_prices;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getWarehouses_remedy_id() {
                    return warehouses_remedy_id;
                }

                public void setWarehouses_remedy_id(int warehouses_remedy_id) {
                    this.warehouses_remedy_id = warehouses_remedy_id;
                }

                public String getErp_goods_id() {
                    return erp_goods_id;
                }

                public void setErp_goods_id(String erp_goods_id) {
                    this.erp_goods_id = erp_goods_id;
                }

                public String getValidity_period() {
                    return validity_period;
                }

                public void setValidity_period(String validity_period) {
                    this.validity_period = validity_period;
                }

                public int getStock_num() {
                    return stock_num;
                }

                /**
                 * Plain int with no bounds check, so a negative value is stored and returned as
                 * given.
                 */
                public void setStock_num(int stock_num) {
                    this.stock_num = stock_num;
                }

                public int getSales() {
                    return sales;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getSupply_price() {
                    return supply_price;
                }

                public void setSupply_price(String supply_price) {
                    this.supply_price = supply_price;
                }

                public String getReference_price() {
                    return reference_price;
                }

                public void setReference_price(String reference_price) {
                    this.reference_price = reference_price;
                }

                public int getLook_price_status() {
                    return look_price_status;
                }

                public void setLook_price_status(int look_price_status) {
                    this.look_price_status = look_price_status;
                }

                public int getUsing_member_prices() {
                    return using_member_prices;
                }

                public void setUsing_member_prices(int using_member_prices) {
                    this.using_member_prices = using_member_prices;
                }

                public String getProduct_lots() {
                    return product_lots;
                }

                public void setProduct_lots(String product_lots) {
                    this.product_lots = product_lots;
                }
            }
        }
    }
}
