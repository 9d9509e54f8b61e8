-- Wholesale catalogue database (PostgreSQL), schema mlinkdw: every wholesale mall's products
-- (shopprodinfo_all) and the notice (고시) item names of each wholesale mall (prodattrnm).
-- Dates are kept as formatted strings (yyyy-MM-dd HH:mm:ss), as the code compares them.
CREATE SCHEMA IF NOT EXISTS mlinkdw;

CREATE TABLE IF NOT EXISTS mlinkdw.shopprodinfo_all (
  dome_code varchar(20) NOT NULL,
  icode varchar(100) NOT NULL,
  iname text,
  cid varchar(50),
  es_code varchar(50),
  shop_cid_info text,
  cate_fullname text,
  icountry text,
  maker text,
  brand text,
  delivery_amount integer,
  delivery_type varchar(10),
  delivery_qty varchar(20),
  keyword text,
  price integer,
  limit_price integer,
  content text,
  img text,
  select_option text,
  text_option text,
  status varchar(10),
  reg_datetime varchar(20),
  up_datetime varchar(20),
  gosi_code varchar(20),
  gosi_info text,
  notice text,
  vender_code varchar(50),
  PRIMARY KEY (dome_code, icode)
);

-- ATTRCD: notice item; the *SEQ columns: its order on each wholesale mall's notice form
CREATE TABLE IF NOT EXISTS mlinkdw.prodattrnm (
  attrcd varchar(20) NOT NULL,
  attrnm varchar(200),
  defaultseq varchar(20),
  funnseq varchar(20),
  wtradingseq varchar(20),
  tobizonseq varchar(20),
  domeggookseq varchar(20),
  ownerclanseq varchar(20),
  hubsellseq varchar(20),
  dosinseq varchar(20),
  PRIMARY KEY (attrcd, attrnm)
);
