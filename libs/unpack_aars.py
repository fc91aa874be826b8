#!/usr/bin/env python3
"""Unpacks the AARs copied to target/aars: their classes go into target/classes, their res and
manifest stay under target/aar/<name> for aapt, fixed up so Debian's aapt (API 29) reads them."""
import os, re, shutil, sys, zipfile

target = sys.argv[1]
aars, out, classes = (os.path.join(target, d) for d in ('aars', 'aar', 'classes'))
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
packages = []

def merge_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF':
                continue
            p = os.path.join(classes, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))

def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0

def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    return text.replace('<attr name="android:lStar"', '<attr name="android_lStar"')

for aar in sorted(os.listdir(aars)):
    name = aar[:-4]
    dest = os.path.join(out, name)
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        z.extractall(dest)
    for jar in ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(os.path.join(dest, 'libs')))
                                  if os.path.isdir(os.path.join(dest, 'libs'))] \
            if os.path.isdir(os.path.join(dest, 'libs')) else ['classes.jar']:
        if os.path.exists(os.path.join(dest, jar)):
            merge_jar(os.path.join(dest, jar))
    manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    res = os.path.join(dest, 'res')
    if not os.path.isdir(res):
        continue
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        if api_level(folder) >= 30:
            shutil.rmtree(path)
            continue
        for f in os.listdir(path):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(path, f)
            text = open(p, encoding='utf-8').read()
            fixed = fix_values(text) if folder.startswith('values') else \
                text.replace('android:lStar=', 'app:android_lStar=')
            if folder.startswith('layout'):
                fixed = fixed.replace('"@id/', '"@+id/')
            if 'app:android_lStar' in fixed and 'xmlns:app=' not in fixed:
                fixed = re.sub(r'(<selector|<[a-zA-Z-]+)\s', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto" ', fixed, count=1)
            if fixed != text:
                open(p, 'w', encoding='utf-8').write(fixed)

with open(os.path.join(target, 'aar-packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(set(packages))) + '\n')
