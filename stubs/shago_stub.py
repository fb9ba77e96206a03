#!/usr/bin/env python3
"""Stand-in for the bills vendor's API, for trying baascore locally; not the real server.

One POST path, /shago/api/b2b, dispatching on the JSON body's serviceCode:
  QAB airtime vend, VDA data bundle lookup, BDA data vend, GDS cable TV validation,
  GDB cable TV vend, AOV electricity validation (no amount) or purchase (with an amount),
  MULTICHOICE due amount and date (action GET_DUE_DATE_AMOUNT).
Answers come from the small tables below (they match stubs/sample-data.sql) and from the request.
The vendor's status field: "200" success, "300" failed, "307" unknown smart card or meter,
"400" pending (any vend or purchase above PENDING_ABOVE naira stays pending).
Python 3 standard library only. Usage: python3 shago_stub.py [port]  (or SHAGO_STUB_PORT; 8092).
"""
import hashlib
import itertools
import json
import os
import sys
import time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PATH = "/shago/api/b2b"
PENDING_ABOVE = 50000
TARIFF = 68.0   # naira per kWh
VAT = 0.075

# network -> bundles (price, code, validity, allowance)
BUNDLES = {
    "MTN": [(300, "MTN-1GB-1D", "1 day", "1GB"), (1000, "MTN-1.5GB-30D", "30 days", "1.5GB"),
            (2500, "MTN-6GB-30D", "30 days", "6GB")],
    "GLO": [(500, "GLO-1.35GB-14D", "14 days", "1.35GB"), (1000, "GLO-2.9GB-30D", "30 days", "2.9GB")],
    "AIRTEL": [(500, "AIRTEL-750MB-14D", "14 days", "750MB"), (1500, "AIRTEL-3GB-30D", "30 days", "3GB"),
               (3000, "AIRTEL-8GB-30D", "30 days", "8GB")],
    "9MOBILE": [(500, "9MOB-500MB-30D", "30 days", "500MB"), (1200, "9MOB-1.5GB-30D", "30 days", "1.5GB")],
}

SMART_CARDS = {
    "7027914329": {"type": "DSTV", "customerName": "Ngozi Eze", "dueDate": "2025-07-15", "balance": 1500.0,
                   "customerType": "DSTV", "customerNumber": "281034567", "invoicePeriod": "1",
                   "products": [("DStv Compact", "COMPE36", 15700, 1), ("DStv Confam", "NNJ2E36", 9300, 1),
                                ("DStv Premium", "PRWE36", 37000, 1)]},
    "2019876543": {"type": "GOTV", "customerName": "Bola Ade", "dueDate": "2025-07-02", "balance": 0.0,
                   "customerType": "GOTV", "customerNumber": "190456723", "invoicePeriod": "1",
                   "products": [("GOtv Max", "GOTVMAX", 7200, 1), ("GOtv Jolli", "GOTVNJ2", 4850, 1)]},
    "02134567890": {"type": "STARTIMES", "customerName": "Musa Bello", "dueDate": "2025-06-28", "balance": 200.0,
                    "customerType": "STARTIMES", "customerNumber": "021345678", "invoicePeriod": "1",
                    "products": [("Nova", "NOVA", 1900, 1), ("Basic", "BASIC", 3700, 1), ("Classic", "CLASSIC", 5500, 1)]},
}

DISCOS = {"IKEDC", "EKEDC", "AEDC", "IBEDC"}
METERS = {
    "45700000001": {"disco": "IKEDC", "type": "PREPAID", "customerName": "Tunde Bakare", "accountNo": "IK45700000001",
                    "customerAddress": "12 Allen Avenue, Ikeja", "customerDistrict": "Ikeja",
                    "phoneNumber": "08031234567", "minimumAmount": 1000},
    "0101150000011": {"disco": "EKEDC", "type": "POSTPAID", "customerName": "Amaka Nwosu", "accountNo": "0101150000011",
                      "customerAddress": "4 Adeola Odeku Street, Victoria Island", "customerDistrict": "Victoria Island",
                      "phoneNumber": "08059876543", "minimumAmount": 500},
}

_counter = itertools.count(1)


def trans_id():
    return "%d%04d" % (int(time.time() * 1000), next(_counter) % 10000)


def now():
    return datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def upper(b, key):
    return str(b.get(key) or "").strip().upper()


def number(value):
    try:
        return float(value)
    except (TypeError, ValueError):
        return None


def answer(status, message, **fields):
    return dict(message=message, status=status, **fields)


def vend_status(amount):
    """Status of a vend or purchase that passed its checks."""
    return ("400", "Transaction Pending") if amount > PENDING_ABOVE else ("200", "Successful")


def airtime(b):
    amount, network = number(b.get("amount")), upper(b, "network")
    if network not in BUNDLES:
        return answer("300", "Invalid network %s" % (b.get("network") or ""))
    if amount is None or amount <= 0:
        return answer("300", "Invalid amount")
    status, message = vend_status(amount)
    return answer(status, message, amount=amount, transId=trans_id(), type=b.get("vend_type") or "VTU",
                  date=now(), phone=b.get("phone"))


def product_list(network):
    return [dict(price=p, code=c, validity=v, allowance=a) for p, c, v, a in BUNDLES[network]]


def data_lookup(b):
    network = upper(b, "network")
    if network not in BUNDLES:
        return answer("300", "Invalid network %s" % (b.get("network") or ""), product=[])
    return answer("200", "Successful", product=product_list(network))


def data_vend(b):
    network, code = upper(b, "network"), str(b.get("bundle") or "")
    if network not in BUNDLES:
        return answer("300", "Invalid network %s" % (b.get("network") or ""))
    bundle = next((x for x in BUNDLES[network] if x[1].upper() == code.upper()), None)
    if bundle is None:
        return answer("300", "Unknown bundle %s for %s" % (code, network))
    amount = number(b.get("amount"))
    if amount is not None and amount != bundle[0]:
        return answer("300", "Amount %s does not match bundle price %s" % (b.get("amount"), bundle[0]))
    status, message = vend_status(bundle[0])
    return answer(status, message, amount=bundle[0], transId=trans_id(), date=now(), phone=b.get("phone"),
                  type="DATA", **{"package": b.get("package") or "%s %s" % (bundle[3], bundle[2])})


def find_card(b):
    card = SMART_CARDS.get(str(b.get("smartCardNo") or "").strip())
    return card if card and card["type"] == upper(b, "type") else None


def cable_validate(b):
    card = find_card(b)
    if card is None:
        return answer("307", "Invalid Smart Card Number")
    products = [dict(name=n, code=c, price=p, month=m) for n, c, p, m in card["products"]]
    return answer("200", "Successful", customerName=card["customerName"], type=card["type"],
                  smartCardNo=b["smartCardNo"], dueDate=card["dueDate"], balance="%.2f" % card["balance"],
                  customerType=card["customerType"], accountStatus="OPEN", invoicePeriod=card["invoicePeriod"],
                  customerNumber=card["customerNumber"], product=products)


def cable_vend(b):
    card = find_card(b)
    if card is None:
        return answer("307", "Invalid Smart Card Number")
    code, name = str(b.get("productsCode") or "").upper(), str(b.get("packagename") or "").upper()
    product = next((p for p in card["products"] if (code and p[1].upper() == code) or (not code and p[0].upper() == name)), None)
    if product is None:
        return answer("300", "Unknown package %s" % (b.get("productsCode") or b.get("packagename") or ""))
    months = int(number(b.get("period")) or 1)
    amount, price = number(b.get("amount")), product[2] * months
    if amount is None or amount < price:
        return answer("300", "Amount %s is below the package price %s" % (b.get("amount"), price))
    status, message = vend_status(amount)
    return answer(status, message, transId=trans_id(), date=now(), amount=amount, type=card["type"],
                  **{"package": product[0]})


def electricity(b):
    meter_no = str(b.get("meterNo") or "").strip()
    meter = METERS.get(meter_no)
    if meter is None or meter["type"] != upper(b, "type"):
        return answer("307", "Invalid Meter Number")
    if b.get("amount") in (None, ""):   # validation
        if meter["disco"] != upper(b, "disco"):
            return answer("307", "Invalid Meter Number")
        return answer("200", "Successful", disco=meter["disco"], type=meter["type"], meterNo=meter_no,
                      accountNo=meter["accountNo"], customerName=meter["customerName"],
                      customerAddress=meter["customerAddress"], customerDistrict=meter["customerDistrict"],
                      phoneNumber=meter["phoneNumber"], minimumAmount=str(meter["minimumAmount"]))
    # purchase: the meter is found by number and type; a disco that names another known disco is refused
    if upper(b, "disco") in DISCOS - {meter["disco"]}:
        return answer("307", "Invalid Meter Number")
    amount = number(b.get("amount"))
    if amount is None or amount < meter["minimumAmount"]:
        return answer("300", "Amount is below the minimum of %s" % meter["minimumAmount"])
    status, message = vend_status(amount)
    tax = round(amount * VAT / (1 + VAT), 2)
    prepaid = meter["type"] == "PREPAID"
    digits = str(int(hashlib.sha256(("%s:%s:%s" % (meter_no, amount, time.time())).encode()).hexdigest(), 16))[:20]
    token = "-".join(digits[i:i + 4] for i in range(0, 20, 4)) if prepaid and status == "200" else None
    return answer(status, message, token=token, configureToken=None, resetToken=None,
                  unit="%.1f" % ((amount - tax) / TARIFF) if prepaid else None, taxAmount=tax,
                  tokenAmount="%.2f" % (amount - tax), bonusUnit="0", bonusToken=None, debtPayment="0",
                  minimumAmount=str(meter["minimumAmount"]), arrear="0", arrearsApplied="0", amount=amount,
                  customerName=meter["customerName"], customerAddress=meter["customerAddress"],
                  date=now(), transId=trans_id(), disco=meter["disco"])


def multichoice(b):
    if upper(b, "action") != "GET_DUE_DATE_AMOUNT":
        return answer("300", "Unsupported action %s" % (b.get("action") or ""))
    card = find_card(b) if upper(b, "type") in ("DSTV", "GOTV") else None
    if card is None:
        return answer("307", "Invalid Smart Card Number")
    due = max(card["products"][0][2] - card["balance"], 0)
    return answer("200", "Successful", type=card["type"], smartCardNo=b["smartCardNo"],
                  amount="%.2f" % due, dueDate=card["dueDate"])


SERVICES = {"QAB": airtime, "VDA": data_lookup, "BDA": data_vend, "GDS": cable_validate,
            "GDB": cable_vend, "AOV": electricity, "MULTICHOICE": multichoice}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_body(self):
        """The body, by Content-Length or chunked (Spring's RestTemplate streams bodies chunked)."""
        if "chunked" not in (self.headers.get("Transfer-Encoding") or "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        data = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            if size == 0:
                while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                    pass
                return data
            data += self.rfile.read(size)
            self.rfile.readline()

    def do_POST(self):
        if self.path.split("?")[0] != PATH:
            return self.send(404, {"message": "Not found", "status": "404"})
        try:
            body = json.loads(self.read_body() or b"{}")
            if not isinstance(body, dict):
                raise ValueError
        except ValueError:
            return self.send(400, {"message": "Body must be a JSON object", "status": "300"})
        service = SERVICES.get(upper(body, "serviceCode"))
        if service is None:
            return self.send(200, answer("300", "Unknown serviceCode %s" % (body.get("serviceCode") or "")))
        self.send(200, service(body))

    def do_GET(self):
        self.send(404, {"message": "Not found", "status": "404"})


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("SHAGO_STUB_PORT", 8092))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("bills vendor stand-in on http://127.0.0.1:%d%s" % (port, PATH), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
