#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res holds to the id that
the app's hand-kept R classes give it, so that the apk aapt packs agrees with the compiled code.
Run from the project's root after adding or removing a resource."""
import glob, os, re, sys
from xml.etree import ElementTree

R_FILES = glob.glob("src/main/java/**/R.java", recursive=True)
ids = {}
for path in R_FILES:
    text = open(path, encoding="utf-8").read()
    for cls in re.finditer(r"public static final class (\w+) \{", text):
        kind, start = cls.group(1), cls.end()
        depth, i = 1, start
        while depth:
            depth += {"{": 1, "}": -1}.get(text[i], 0)
            i += 1
        body = text[start:i]
        for name, value in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body):
            number = int(value, 0)
            if ids.setdefault((kind, name), number) != number:
                sys.exit("%s.%s has two numbers (%s)" % (kind, name, path))

found = set()
for path in glob.glob("src/main/res/*/*"):
    folder, file = path.split("/")[-2:]
    kind = folder.split("-")[0]
    if kind != "values":
        found.add((kind, file.split(".")[0]))
    if file.endswith(".xml") and kind in ("layout", "menu", "values", "xml"):
        text = open(path, encoding="utf-8").read()
        found.update(("id", n) for n in re.findall(r'"@\+id/(\w+)"', text))
    if kind == "values" and file != "public.xml":
        for item in ElementTree.parse(path).getroot():
            tag = item.tag
            if tag in ("string-array", "integer-array"):
                tag = "array"
            elif tag == "item":
                tag = item.get("type")
            if tag and item.get("name"):
                found.add((tag, item.get("name")))

lines = []
for kind, name in sorted(found):
    field = name.replace(".", "_")
    if (kind, field) in ids:
        if kind == "id":  # aapt pins only ids that values declare
            lines.append('    <item type="id" name="%s" />' % name)
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, ids[(kind, field)]))
with open("src/main/res/values/public.xml", "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines))
print("%d resources pinned" % len(lines))
